/*
 * Final subclass of BaseHolder that adds no members of its own.
 */
package rx.impl;

public final class NullSafeHolder extends BaseHolder {}
