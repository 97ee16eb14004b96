/*
 * Lets the user name a bill category and pick its icon from a seven-column grid, then reports both
 * to onChooseListener. Icons arrive asynchronously from BillIconRepository, so a preselection may
 * come before or after the data. setChoice selects at once if icons are loaded and also records
 * selectedId. onIconsLoaded then uses selectedId to select the matching icon once the icons
 * arrive.
 */
package popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.repository.BillIconRepository;
import app.ui2.CollectionUtils;
import app.ui2.ToastUtil;

import com.dorrivo.notes.R;
import com.dorrivo.notes.db.entity.BillIconEntity;

import java.util.List;

import decoration.GridSpacingBuilder;

import app.popup2.BaseBottomDialog;

/*
    创建账单分类
 */
public class BillCategoryPopup extends BaseBottomDialog {

    public EditText nameInput;
    public TextView titleView;
    public RecyclerView recyclerView;
    public BillIconAdapter adapter;

    public OnCategoryChooseListener onChooseListener;
    /**
     * Id of the icon to preselect; -1 means none, and onIconsLoaded only searches when it is zero
     * or more.
     */
    public int selectedId = -1;

    public BillCategoryPopup(Context context) {
        super(context);
        initViews();
    }

    public final void initViews() {
        View view = View.inflate(context, R.layout.popup_accounting_category_choose, null);
        setContentView(view);
        containView = view.findViewById(R.id.containView);
        background = view.findViewById(R.id.background);
        nameInput = view.findViewById(R.id.inputName);
        titleView = view.findViewById(R.id.title);
        recyclerView = view.findViewById(R.id.rcv);
        view.findViewById(R.id.cancel).setOnClickListener(this::onCancelClick);
        view.findViewById(R.id.sure).setOnClickListener(this::onSureClick);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 7));
        recyclerView.addItemDecoration(new GridSpacingBuilder(context).
                setDividerColor(R.color.transparent).setSpacingRes(R.dimen.dp_12));
        adapter = new BillIconAdapter(context);
        recyclerView.setAdapter(adapter);
        BillIconRepository.getInstance().loadAll(this::onIconsLoaded);
        addDismissView(containView);
    }

    public final void onCancelClick(View view) {
        dismiss();
    }

    public final void onSureClick(View view) {
        if (clickGuard.isFastClick(view.getId())) {
            return;
        }
        // With no listener the click does nothing, not even the validation toasts.
        if (onChooseListener == null) {
            return;
        }
        BillIconEntity entity = adapter.getSelectedItem();
        String name = nameInput.getText().toString().trim();
        // The name is checked before the icon, so an empty name is reported first; the popup is
        // not dismissed in any branch here.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.postShortResToast(context, R.string.please_input_bill_category_name);
        } else if (entity == null) {
            ToastUtil.postShortResToast(context, R.string.please_choose_category_icon);
        } else {
            onChooseListener.onChoose(adapter.getSelectedItem(), name);
        }
    }

    public final void onIconsLoaded(List<BillIconEntity> entityList) throws Throwable {
        // Clears first so a reload never appends to the old icons; an empty or null result leaves
        // the grid empty and shows an error toast.
        adapter.clear();
        if (CollectionUtils.isNotEmpty(entityList)) {
            adapter.setData(entityList);
            if (this.selectedId >= 0) {
                for (BillIconEntity entity : entityList) {
                    if (entity.getId() == selectedId) {
                        // This index is also the adapter position, since the same list was just
                        // set as its data.
                        int choicePos = entityList.indexOf(entity);
                        adapter.setSelectedPosition(choicePos);
                        return;
                    }
                }
            }
        } else {
            ToastUtil.postLongResToast(context, R.string.category_icon_data_error);
        }
    }

    public void setChoice(String choiceTxt, int choiceId) {
        if (!TextUtils.isEmpty(choiceTxt)) {
            selectedId = choiceId;
            nameInput.setText(choiceTxt);
            // Searches only icons already loaded; if none are loaded yet the loop finds nothing
            // and selectedId is applied later by onIconsLoaded.
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getItem(i).getId() == choiceId) {
                    adapter.setSelectedPosition(i);
                    recyclerView.scrollToPosition(i);
                    return;
                }
            }
        } else {
            // With no name, the first icon is selected and the name field cleared; selectedId
            // keeps any earlier value.
            adapter.setSelectedPosition(0);
            recyclerView.scrollToPosition(0);
            nameInput.setText("");
        }
    }

    public void setOnChooseListener(OnCategoryChooseListener onChooseListener) {
        this.onChooseListener = onChooseListener;
    }

    public void setTitle(String title) {
        this.titleView.setText(title);
    }

    public interface OnCategoryChooseListener {
        void onChoose(BillIconEntity icon, String name);
    }
}
