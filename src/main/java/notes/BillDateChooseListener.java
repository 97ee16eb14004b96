/*
 * Adds no behaviour of its own. A pick runs the inherited handler, which sets the fragment's
 * parentId and folder label and closes its category dialog.
 */
package notes;

/**
 * Puts the to-do category picked in the folder sheet into the quick to-do being written, as
 * BillAccountChooseListener does for the quick note.
 */
public class BillDateChooseListener extends BillAccountChooseListener {

    public BillDateChooseListener(HomeFragment fragment) {
        super(fragment);
    }
}
