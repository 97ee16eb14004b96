package popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrivo.notes.R;

import app.popup2.BaseBottomDialog;

import app.ui2.ToastUtil;

public class ItemActionPopup extends BaseBottomDialog {

    /**
     * hasSetTop mirrors the last setTopState call and is inverted when a set-top click is
     * reported.
     */
    public boolean isTodo, hasSetTop;
    public boolean isReactivate, isDeleted, isDeleteForever;
    public TextView setTopText, labelText, deleteText;
    public ImageView setTopIcon, labelIcon;
    private View groupSecond;
    public ItemActionListener actionListener;

    public ItemActionPopup(Context context, boolean isTodo) {
        super(context);
        this.isTodo = isTodo;
        initView();
    }

    private void initView() {
        View root = View.inflate(context, R.layout.popup_create_publish, null);

        setContentView(root);
        backgroundView = root.findViewById(R.id.background);
        containView = root.findViewById(R.id.containView);
        setTopText = root.findViewById(R.id.setTop);
        setTopIcon = root.findViewById(R.id.setTopIcon);
        bindContainView(containView);
        backgroundView.setOnClickListener(this::onOutsideClicked);
        root.findViewById(R.id.cancel).setOnClickListener(this::onCancelClicked);
        labelIcon = root.findViewById(R.id.labelIcon);
        labelText = root.findViewById(R.id.label);
        deleteText = root.findViewById(R.id.delete);
        groupSecond = root.findViewById(R.id.groupSecond);
        if (isTodo){
            if (isReactivate) {
                ((ImageView)root.findViewById(R.id.labelIcon)).setImageResource(R.drawable.icon_again);
                ((TextView)root.findViewById(R.id.label)).setText(R.string.reactive);
                root.findViewById(R.id.groupSecond).setVisibility(View.VISIBLE);
            }
            else {
                ((ImageView)root.findViewById(R.id.labelIcon)).setImageResource(R.drawable.icon_forgo);
                ((TextView)root.findViewById(R.id.label)).setText(R.string.give_up);
                root.findViewById(R.id.groupSecond).setVisibility(View.GONE);
            }
            ((ImageView)root.findViewById(R.id.historyIcon)).setImageResource(R.drawable.icon_mou);
            ((TextView)root.findViewById(R.id.history)).setText(R.string.save_for_module);
            ((TextView)root.findViewById(R.id.changeMode)).setText(R.string.change_to_note);
        }
        else {
            root.findViewById(R.id.groupSecond).setVisibility(View.VISIBLE);
        }

        // firstBg, secondBg and thirdBg are the tap areas for set-top, reactivate and remove.
        root.findViewById(R.id.firstBg).setOnClickListener(this::onSetTopClicked);
        root.findViewById(R.id.secondBg).setOnClickListener(this::onReactivateClicked);
        root.findViewById(R.id.thirdBg).setOnClickListener(this::onRemoveClicked);
        root.findViewById(R.id.copy).setOnClickListener(this::onCopyClicked);
        root.findViewById(R.id.history).setOnClickListener(this::onHistoryClicked);
        root.findViewById(R.id.changeMode).setOnClickListener(this::onChangeModeClicked);
    }

    private void onOutsideClicked(View view) {
        dismiss();
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    private void onSetTopClicked(View view) {
        if (!isDeleted){
            // Reports the opposite of the current state, for example true when the item is not yet
            // on top.
            if (actionListener != null) actionListener.onSetTop(!hasSetTop);
        }else {
            if (isTodo) {
                ToastUtil.postShortResToast(context, R.string.cur_todo_had_del_please_re_open);
            } else {
                ToastUtil.postShortResToast(context, R.string.cur_note_had_del_please_re_open);
            }
        }
    }

    /**
     * Must be called for the text and icon to match; nothing else updates hasSetTop.
     */
    public void setTopState(boolean hadSetTop) {
        hasSetTop = hadSetTop;
        if (hadSetTop) {
            setTopText.setText(R.string.cancel_sticky);
            setTopIcon.setImageResource(R.drawable.icon_top);
        }
        else {
            setTopText.setText(R.string.sticky);
            setTopIcon.setImageResource(R.drawable.icon_top2);
        }
    }

    private void onReactivateClicked(View view){
        // Reports the opposite of isReactivate: false while the reactivate label shows, true while
        // give-up or label shows. Unlike the other actions, this click is not blocked for deleted
        // items.
        if (actionListener != null) actionListener.onReactivate(!isReactivate);
    }

    private void onRemoveClicked(View view){
        if (actionListener != null) actionListener.onRemove(isDeleteForever);
    }

    private void onCopyClicked(View view) {
        if (!isDeleted){
            if (actionListener != null) actionListener.onCopy();
        }else {
            if (isTodo) {
                ToastUtil.postShortResToast(context, R.string.cur_todo_had_del_please_re_open);
            } else {
                ToastUtil.postShortResToast(context, R.string.cur_note_had_del_please_re_open);
            }
        }
    }

    private void onHistoryClicked(View view) {
        if (!isDeleted){
            if (actionListener != null) actionListener.onHistory();
        }else {
            if (isTodo) {
                ToastUtil.postShortResToast(context, R.string.cur_todo_had_del_please_re_open);
            } else {
                ToastUtil.postShortResToast(context, R.string.cur_note_had_del_please_re_open);
            }
        }
    }

    private void onChangeModeClicked(View view) {
        if (!isDeleted){
            if (actionListener != null) actionListener.onChangeMode();
        }else {
            if (isTodo) {
                ToastUtil.postShortResToast(context, R.string.cur_todo_had_del_please_re_open);
            } else {
                ToastUtil.postShortResToast(context, R.string.cur_note_had_del_please_re_open);
            }
        }
    }

    public void setActionListener(ItemActionListener listener){
        actionListener = listener;
    }

    public void setReactivateState(boolean isShowReActivate, boolean isDelted){
        isReactivate = isShowReActivate;
        isDeleted = isDelted;
        if (isTodo) {
            if (isShowReActivate) {
                labelIcon.setImageResource(R.drawable.icon_again);
                labelText.setText(R.string.reactive);
                groupSecond.setVisibility(View.VISIBLE);
            } else {
                labelIcon.setImageResource(R.drawable.icon_forgo);
                labelText.setText(R.string.give_up);
                groupSecond.setVisibility(View.GONE);
            }

            if (isDelted) {
                isDeleteForever = true;
                deleteText.setText(R.string.delete_forever);
            } else {
                isDeleteForever = false;
                deleteText.setText(R.string.delete);
            }
        }else {
            if (isShowReActivate) {
                labelIcon.setImageResource(R.drawable.icon_again);
                labelText.setText(R.string.reactive);
            } else {
                labelIcon.setImageResource(R.drawable.icon_label);
                labelText.setText(R.string.label);
            }
        }
    }

    public interface ItemActionListener {
        void onSetTop(boolean setTop);
        void onRemove(boolean deleteForever);
        void onReactivate(boolean reactive);
        void onCopy();
        void onChangeMode();
        void onHistory();
    }
}
