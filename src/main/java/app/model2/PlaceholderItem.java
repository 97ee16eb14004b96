/*
 * An empty type with no fields and no behavior.
 */
package app.model2;

public class PlaceholderItem {
}
