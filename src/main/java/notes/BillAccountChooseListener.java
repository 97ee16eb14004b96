/*
 * Handles a pick in the single-choice sheet. It writes the chosen item's string id and name into
 * the fragment's quick-create state, then closes the fragment's category dialog.
 */
package notes;

import app.popup.BottomSingleCheckPopup;

import model.BottomChoiceItem;

/**
 * Puts the notebook picked in the folder sheet into the quick note being written.
 */
public class BillAccountChooseListener implements BottomSingleCheckPopup.OnItemSelectListener {

    private final HomeFragment fragment;

    public BillAccountChooseListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(BottomChoiceItem item) {
        // contentChanged is set even when the same item is picked again.
        fragment.contentChanged = true;
        fragment.parentId = item.getStrId();
        fragment.binding.quickCreate.directory.setText(item.getName());
        fragment.categoryDialog.dismiss();
    }
}
