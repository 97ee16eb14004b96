/*
 * Binds choice items into rows with a name, an optional icon and an optional arrow. A divider
 * shows under each row except the last, since row index size minus one hides it.
 */
package app.popup;

import android.content.Context;
import android.text.TextUtils;

import com.dorrivo.notes.R;

import model.BottomChoiceItem;
import app.ui.SimpleRecyclerAdapter;
import app.ui.ViewHelper;

public class CenterChooseAdapter extends SimpleRecyclerAdapter<BottomChoiceItem> {
    public CenterChooseAdapter(Context context) {
        super(context, R.layout.item_center_choose);
    }

    @Override
    public void convert(int viewType, ViewHelper helper, BottomChoiceItem popupChoose) {
        helper.setVisible(R.id.arrow, popupChoose.isArrowVisible())
                .setVisible(R.id.line, helper.index != data.size() - 1)
                .setText(R.id.name, popupChoose.getTitle());
        // A zero or negative icon value skips setImageResource, so the row keeps whatever image
        // its view already shows.
        if (popupChoose.getIcon() > 0) {
            helper.setImageResource(R.id.icon, popupChoose.getIcon());
        }
        // An item with a subtitle shows it in place of the title when it is non-empty. It shows
        // the sub icon when that is positive, and the main icon otherwise.
        if (popupChoose.hasSubTitle()) {
            if(TextUtils.isEmpty(popupChoose.getSubTitle())){
                helper.setText(R.id.name, popupChoose.getTitle());
            }else{
                helper.setText(R.id.name, popupChoose.getSubTitle());
            }

            if(popupChoose.getSubIcon()>0) {
                helper.setImageResource(R.id.icon, popupChoose.getSubIcon());
            }else{
                helper.setImageResource(R.id.icon, popupChoose.getIcon());
            }
        }


    }
}
