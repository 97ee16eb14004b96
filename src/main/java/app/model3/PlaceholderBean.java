/*
 * Empty class with no fields or behaviour; it carries no data.
 */
package app.model3;

public class PlaceholderBean {
}
