/*
 * Shows one bill entry in a bottom dialog and offers delete, edit, record-again and image-preview
 * actions. A caller passes an anchor view and a BillItemCombination to bindBillItem. That method
 * fills the text views, clears the image strip, starts an asynchronous attachment load whose
 * callback fills BillImageAdapter, and shows the dialog. Delete goes through a confirm
 * MessagePopup, then the repository delete, then an event post, in that order. The anchorView
 * field also acts as the "currently shown" flag: bindBillItem sets it and onDismiss clears it.
 */
package popup;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.repository.BillResourceRepository;
import app.repository.BillItemRepository;

import com.dorrivo.notes.R;
import com.dorrivo.notes.db.entity.BillItemCombination;
import com.dorrivo.notes.db.entity.BillItemEntity;
import com.dorrivo.notes.db.entity.BillResourceEntity;
import com.dorrivo.notes.db.entity.ResourceEntity;
import com.dorrivo.notes.view.accounting.view.CreateAccountingActivity;
import com.dorrivo.notes.view.pic_show.PicShowActivity;

import java.util.ArrayList;
import java.util.List;

import net.evmedor.androidbaseconfig.decoration.DividerItemDecoration;

import app.popup2.BaseBottomDialog;

import app.ui2.CollectionUtils;
import app.ui2.EventBusUtils;

import app.databinding.PopupAccountingDetailBinding;

import app.popup.MessagePopup;

import app.image.ImageLoader;

import androidx.core.content.ContextCompat;

public class AccountingDetailPopup extends BaseBottomDialog {

    /**
     * Set by bindBillItem. The delete, edit and record-again handlers all read it, so they rely on
     * bindBillItem having run first.
     */
    public BillItemEntity billItem;
    public View anchorView;

    public PopupAccountingDetailBinding binding;
    public BillImageAdapter adapter;

    //确定弹窗
    public MessagePopup confirmDialog;

    public AccountingDetailPopup(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View contentView = View.inflate(context, R.layout.popup_accounting_detail, null);
        binding = PopupAccountingDetailBinding.bind(contentView);
        setContentView(contentView);

        backgroundView = binding.background;
        // Hands the base dialog its background and content views; a tap on the background
        // dismisses the dialog.
        bindContainView(containView = binding.containView);

        this.backgroundView.setOnClickListener(this::onCloseClick);
        this.binding.iconClose.setOnClickListener(this::onBackClick);

        adapter = new BillImageAdapter(context);
        // Horizontal thumbnail strip; the 6dp transparent divider only adds spacing between
        // images.
        binding.authImgRcv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.authImgRcv.setAdapter(adapter);
        binding.authImgRcv.addItemDecoration(new DividerItemDecoration.Builder(context)
                .setSizeRes(R.dimen.dp_6)
                .setColorRes(R.color.transparent)
                .build());

        binding.delete.setOnClickListener(this::onDeleteClick);
        // The edit button opens the create screen with billItem.clone(), not with the live
        // billItem reference.
        binding.edit.setOnClickListener(this::onCopyClick);
        binding.accountAgain.setOnClickListener(this::onCreateSimilarClick);
        adapter.setOnItemClickListener(this::onResourceClick);

        setOnDismissListener(this::onDismiss);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onBackClick(View v) {
        dismiss();
    }

    /**
     * Repeat taps on the same view id, as judged by clickGuard, are ignored.
     */
    private void onDeleteClick(View v) {
        if (clickGuard.isRepeatClick(v.getId())) {
            return;
        }

        showDeleteDialog();
    }

    /**
     * Does nothing while anchorView is null, which is the case before bindBillItem and after
     * dismissal. The sure listener is re-attached on every call, and billItem is read only when
     * deletion actually runs.
     */
    public final void showDeleteDialog() {
        if (anchorView == null) {
            return;
        }

        if (confirmDialog == null) {
            confirmDialog = new MessagePopup(context);
            confirmDialog.setMessage(context.getString(R.string.insure_delete_bill));
        }

        confirmDialog.setOnSureClickListener(this::deleteBillItem);
        confirmDialog.showAt(anchorView);
    }

    /**
     * Asks the repository to delete the current billItem, with onItemDeleted as its completion
     * callback.
     */
    public final void deleteBillItem(View v) {
        BillItemRepository.getInstance()
                .deleteItem(billItem, this::onItemDeleted);
    }

    /**
     * Posts ACCOUNTING_DELETE_ITEM with the deleted entry, then closes the confirm dialog before
     * this one. confirmDialog is non-null here because deletion only starts from its sure button.
     */
    public final void onItemDeleted(Integer i) throws Throwable {
        EventBusUtils.postEvent("ACCOUNTING_DELETE_ITEM", billItem);
        confirmDialog.dismiss();
        dismiss();
    }

    public final void onCopyClick(View v) {
        if (clickGuard.isRepeatClick(v.getId())) {
            return;
        }
        // Dismissing after the launch also runs onDismiss, which clears anchorView.
        CreateAccountingActivity.startWithBillItem(context, billItem.clone());
        dismiss();
    }

    public final void onCreateSimilarClick(View v) {
        if (clickGuard.isRepeatClick(v.getId())) {
            return;
        }
        // Passes only the entry's bill book id plus null, not the entry itself.
        CreateAccountingActivity.startWithBillBook(context, billItem.getBillBookId(), null);
        dismiss();
    }

    public final void onResourceClick(View view, int index) {
        // Uses a fixed tag rather than a view id, so taps on any thumbnail share one repeat guard.
        if (clickGuard.isRepeatTagClick("itemClick")) {
            return;
        }

        List<BillResourceEntity> resources = adapter.getData();
        if (resources.isEmpty()) {
            return;
        }

        // Converts each attachment to the viewer's ResourceEntity, using the local path resolved
        // through context, the server URL and a null checksum. Order is kept, so index still
        // points at the tapped image; for example, index 2 of three thumbnails opens the third.
        ArrayList<ResourceEntity> resources2 = new ArrayList<>();
        for (BillResourceEntity resource : resources) {
            ResourceEntity resource2 = new ResourceEntity();
            resource2.setLocalFilePath(resource.getFilePath(context));
            resource2.setRemoteUrl(resource.getServerUrl());
            resource2.setMd5Checksum(null);
            resources2.add(resource2);
        }

        PicShowActivity.launchList(context, resources2, index);
    }

    /**
     * Clearing anchorView turns later showDeleteDialog calls into no-ops, and any open confirm
     * dialog closes along with its parent.
     */
    public final void onDismiss() {
        anchorView = null;
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
    }

    /**
     * Only unregisters the adapter; nothing is reloaded here.
     */
    public void refreshResources() {
        if (adapter != null) {
            adapter.unregister();
        }
    }

    public void bindBillItem(View anchorView, BillItemCombination item) {
        this.billItem = item;

        ImageLoader.loadUrlWithPlaceholder(context, binding.icon, item.getIconFilePath(context), R.drawable.icon_category_moren);
        binding.name.setText(item.getBillCategoryName());
        binding.state.setText(item.isPay() ? context.getString(R.string.pay_money) : context.getString(R.string.income_money));
        binding.money.setText(item.getMoneyStr());
        binding.money.setTextColor(ContextCompat.getColor(context, item.getMoneyColorResId()));
        binding.ledger.setText(item.getBillBookName());
        // Shows the stored record time with hyphens turned into slashes.
        binding.dateTime.setText(item.getRecordTime().replace("-", "/"));
        binding.description.setText(item.getRemark());

        // Clearing before the load keeps the previous entry's thumbnails from lingering while the
        // async load runs or when it returns nothing.
        adapter.clear();
        BillResourceRepository.getInstance().loadByBillItem(item.getId(), this::onResourcesLoaded);

        // Stored only after the views are filled; the delete confirm dialog later uses it as its
        // anchor.
        this.anchorView = anchorView;
        showAt(anchorView);
    }

    public final void onResourcesLoaded(List<BillResourceEntity> datas) throws Throwable {
        // A null or empty result leaves the adapter as bindBillItem cleared it.
        if (CollectionUtils.isNotEmpty(datas)) {
            adapter.setData(datas);
        }
    }
}
