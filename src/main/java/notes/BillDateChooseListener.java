package notes;

import app.popup.BottomSingleCheckPopup;

import model.BottomChoiceItem;

/**
 * Puts the to-do category picked in the folder sheet into the quick to-do being written.
 */
public class BillDateChooseListener implements BottomSingleCheckPopup.OnItemSelectListener {

    private final HomeFragment fragment;

    public BillDateChooseListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(BottomChoiceItem item) {
        fragment.contentChanged = true;
        fragment.parentId = item.getStrId();
        fragment.binding.quickCreate.directory.setText(item.getName());
        fragment.categoryDialog.dismiss();
    }
}
