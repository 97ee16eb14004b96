/*
 * Joins the attach and initialization callbacks into one type and adds no methods of its own.
 */
package refresh;

public interface LayoutCallbacks extends LayoutAttachListener, LayoutInitializer {

}
