/*
 * Moves bills out of one category. show displays the source category and loads the other
 * categories of the same book and type, and the user picks the target in a panel that slides in
 * over the popup. Confirming in the panel copies the chosen category into the target row and
 * slides the panel out. The move button passes the adapter's selection to onCheckedListener and
 * dismisses. The adapter's data, its selection and the target row are reset on dismiss, so each
 * show starts empty.
 */
package popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.GridLayoutManager;

import app.databinding.AccountingMoveBillPopupBinding;
import app.image.ImageLoader;
import app.repository.BillUserCategoryRepository;
import app.ui2.CollectionUtils;
import app.ui2.ToastUtil;

import com.dorrivo.notes.R;
import com.dorrivo.notes.db.entity.BillUserCategoryEntity;

import java.util.List;

import decoration.GridSpacingBuilder;

import app.popup2.BaseBottomDialog;

/**
    移动账单
 */
public class MoveBillPopup extends BaseBottomDialog {

    public AccountingMoveBillPopupBinding binding;
    /**
     * Both animations use the base dialog's slide resources; only the slide-out listener does any
     * work.
     */
    public Animation slideInAnimation;
    public Animation slideOutAnimation;

    public BillCategoryAdapter adapter;

    public MoveBillPopup.OnMoveCheckedListener onCheckedListener;

    public MoveBillPopup(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.popup_accounting_move_bill, null);
        binding = AccountingMoveBillPopupBinding.bind(view);
        setContentView(view);
        addDismissView(binding.containView);
        addDismissView(binding.choiceContainView);
        containView = binding.containView;
        background = binding.background;
        binding.noDataRoot.messageText.setText(R.string.current_have_no_other_category);
        slideInAnimation = AnimationUtils.loadAnimation(context, slideInAnimRes);
        slideOutAnimation = AnimationUtils.loadAnimation(context, slideOutAnimRes);
        slideInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The panel is hidden only once the slide-out finishes, so it stays visible while
                // it animates away.
                binding.choiceContainView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        binding.rcv.setLayoutManager(new GridLayoutManager(context, 2));
        binding.rcv.addItemDecoration(new GridSpacingBuilder(context)
                .setDividerColor(R.color.transparent)
                .setSpacingRes(R.dimen.dp_9));
        adapter = new BillCategoryAdapter(context);
        binding.rcv.setAdapter(adapter);
        binding.background.setOnClickListener(this::onMaskClick);
        binding.iconClose.setOnClickListener(this::onCancelClick);
        binding.moveCategoryBg.setOnClickListener(this::onShowCategoryClick);
        binding.move.setOnClickListener(this::onSureClick);
        binding.choiceSure.setOnClickListener(this::onConfirmClick);
        setOnDismissListener(this::onDismissed);
    }

    private void onMaskClick(View view) {
        if (clickGuard.isFastClick(view.getId())) {
            return;
        }
        // This handler only starts the slide-out when the category panel is showing and never
        // dismisses the popup itself.
        if (binding.choiceContainView.getVisibility() == View.VISIBLE ) {
            binding.choiceContainView.startAnimation(slideOutAnimation);
        }
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onShowCategoryClick(View view) {
        binding.choiceContainView.setVisibility(View.VISIBLE);
        // Made visible before the animation starts so the slide-in can be seen.
        binding.choiceContainView.startAnimation(slideInAnimation);
    }

    private void onConfirmClick(View view) {
        BillUserCategoryEntity entity = adapter.getSelectedItem();
        if (entity == null) {
            ToastUtil.postShortResToast(context, R.string.please_choose_one_category);
        } else {
            ImageLoader.loadUrlWithPlaceholder(context, binding.moveCategoryIcon, entity.getIconFilePath(context), R.drawable.icon_category_moren);
            binding.moveCategoryName.setText(entity.getName());
            binding.moveTip.setVisibility(View.GONE);
            binding.moveCategoryIcon.setVisibility(View.VISIBLE);
            binding.moveCategoryName.setVisibility(View.VISIBLE);
            binding.choiceContainView.startAnimation(slideOutAnimation);
        }
    }

    private void onSureClick(View view) {
        // Reads the adapter selection directly, so a category tapped in the panel is used even if
        // the panel's confirm was never pressed.
        BillUserCategoryEntity entity = adapter.getSelectedItem();
        if (entity == null) {
            ToastUtil.postShortResToast(context, R.string.please_choose_one_category);
        } else {
            if (onCheckedListener != null) {
                onCheckedListener.onChecked(entity);
            }
            dismiss();
        }
    }

    public final void onDismissed() {
        // Clearing here means the next show begins with no stale categories, no selection and the
        // choose tip visible again.
        adapter.clear();
        adapter.clearSelection();
        binding.moveTip.setVisibility(View.VISIBLE);
        binding.moveCategoryIcon.setVisibility(View.GONE);
        binding.moveCategoryName.setVisibility(View.GONE);
    }

    public final void onCategoriesLoaded(BillUserCategoryEntity currentCategory, List<BillUserCategoryEntity> other) throws Throwable {
        adapter.clear();
        binding.noDataRoot.root.setVisibility(View.GONE);
        for (BillUserCategoryEntity entity : other) {
            // Ids are compared with equals, so boxed values match by value; the loop breaks right
            // after the removal, which keeps the for-each from failing on the changed list.
            if (entity.getId().equals(currentCategory.getId())) {
                other.remove(entity);
                break;
            }
        }
        // When the book holds only the current category, the list is now empty and the no-data
        // message replaces the grid.
        if (CollectionUtils.isEmpty(other)) {
            binding.noDataRoot.root.setVisibility(View.VISIBLE);
        } else {
            adapter.setData(other);
        }
    }

    public void show(BillUserCategoryEntity categoryEntity) {
        ImageLoader.loadUrlWithPlaceholder(context, binding.deleteCategoryIcon, categoryEntity.getIconFilePath(context), R.drawable.icon_category_moren);
        binding.deleteCategoryName.setText(categoryEntity.getName());
        // Only categories of the same bill book and type are loaded; the callback then drops the
        // source category itself.
        BillUserCategoryRepository.getInstance().getCategoriesByBookAndType(categoryEntity.getBillBookId(), categoryEntity.getType(),
                data -> onCategoriesLoaded(categoryEntity, data));
    }

    public void setOnCheckedListener(OnMoveCheckedListener onCheckedListener) {
        this.onCheckedListener = onCheckedListener;
    }

    public interface OnMoveCheckedListener {
        void onChecked(BillUserCategoryEntity entity);
    }
}
