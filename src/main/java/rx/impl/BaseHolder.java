package rx.impl;

/**
 * Base type of the holders in this package.
 */
public class BaseHolder {}
