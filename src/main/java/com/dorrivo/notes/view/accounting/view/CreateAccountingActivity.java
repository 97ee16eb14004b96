/*
 * Creates or edits one bill row together with its picture rows. initView reads the intent, where
 * an edited bill's stored values override the extras, and then resolves the bill book. Once a book
 * is set, the view model loads its categories and the observer fills the category grid. The amount
 * is typed into the money view as an expression and evaluated only in save. save converts it to
 * cents, fills the item, writes picture changes and then inserts or updates through
 * BillItemRepository. Pictures stay in the images list until save, and removals of already stored
 * ones wait in removedImages.
 */
package com.dorrivo.notes.view.accounting.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dorrivo.notes.R;
import com.dorrivo.notes.db.entity.BillBookEntity;
import com.dorrivo.notes.db.entity.BillItemEntity;
import com.dorrivo.notes.db.entity.BillResourceEntity;
import com.dorrivo.notes.db.entity.BillUserCategoryEntity;
import com.dorrivo.notes.view.accounting.vm.CreateAccountingVM;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import accounting.CategoryAdapter;
import app.core.AppState;
import app.core.VipTipHelper;
import app.databinding.CreateAccountingActivityBinding;
import app.image.ImageLoader;
import app.media.MediaFileHelper;
import app.popup.BottomSingleCheckPopup;
import app.repository.BillBookRepository;
import app.repository.BillItemRepository;
import app.repository.BillResourceRepository;
import app.ui2.CollectionUtils;
import app.ui2.DateUtils;
import app.ui2.FileHelper;
import app.ui2.Logger;
import app.ui2.ToastUtil;
import model.BottomChoiceItem;
import net.evmedor.androidbaseconfig.view.BaseFragmentActivity;
import net.evmedor.androidbaseconfig.view.BaseMVCActivity;
import popup.AccountingImagePopup;
import popup.AccountingTimePopup;

/**
 * Enters a bill, or edits one: pay or income, the amount on the calculator keyboard, a category of
 * the chosen bill book, the record time, a remark and pictures.
 */
public class CreateAccountingActivity extends BaseFragmentActivity<CreateAccountingVM, CreateAccountingActivityBinding> {

    /**
     * Request code for the picture picker, matched in onActivityResult.
     */
    public static final int REQUEST_PICK_IMAGE = 101;

    /**
     * Null for a new bill. When set, save updates this object instead of creating one; save-again
     * sets it back to null.
     */
    public BillItemEntity editItem;
    public BillBookEntity billBook;
    /**
     * True for pay and false for income; save stores this as type 0 or 1.
     */
    public boolean isPay = true;
    /** yyyy-MM-dd HH:mm:ss */
    public String recordTime;
    /**
     * Category to select when the next category list arrives; it is cleared on a type or book
     * change so that the first category is chosen instead.
     */
    public String presetCategoryId;

    public CategoryAdapter categoryAdapter;
    public AccountingTimePopup timePopup;
    public AccountingImagePopup imagePopup;
    public BottomSingleCheckPopup bookPopup;

    /**
     * Pictures currently attached. Those whose bill item id differs from the saved item's id are
     * treated as new and inserted on save.
     */
    public final List<BillResourceEntity> images = new ArrayList<>();
    /**
     * Already stored pictures of this bill that were removed in the popup; saveImages deletes them
     * and then empties this list.
     */
    public final List<BillResourceEntity> removedImages = new ArrayList<>();

    public static void start(Context context, int from) {
        startWithIntentFrom(context, from);
    }

    public static void startWithIntentFrom(Context context, int from) {
        Intent intent = new Intent(context, CreateAccountingActivity.class);
        intent.putExtra("from", from);
        BaseMVCActivity.launchIntent(context, intent);
    }

    /** Opens the bill for editing; saving writes it back under its id. */
    public static void startWithBillItem(Context context, BillItemEntity billItem) {
        Intent intent = new Intent(context, CreateAccountingActivity.class);
        intent.putExtra("billItem", billItem);
        BaseMVCActivity.launchIntent(context, intent);
    }

    /** A new bill in the given book, with the category preselected when one is given. */
    public static void startWithBillBook(Context context, String billBookId, String categoryId) {
        Intent intent = new Intent(context, CreateAccountingActivity.class);
        intent.putExtra("billBookId", billBookId);
        intent.putExtra("categoryId", categoryId);
        BaseMVCActivity.launchIntent(context, intent);
    }

    /** A new bill recorded at recordTime (yyyy-MM-dd HH:mm:ss). */
    public static void startWithRecordTime(Context context, String recordTime, boolean isPay) {
        Intent intent = new Intent(context, CreateAccountingActivity.class);
        intent.putExtra("recordTime", recordTime);
        intent.putExtra("isPay", isPay);
        BaseMVCActivity.launchIntent(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_accounting;
    }

    @Override
    public Class<CreateAccountingVM> getViewModelClass() {
        return CreateAccountingVM.class;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        editItem = (BillItemEntity) intent.getSerializableExtra("billItem");
        presetCategoryId = intent.getStringExtra("categoryId");
        String bookId = intent.getStringExtra("billBookId");
        // When editing, the type, time, category and book all come from the stored bill and
        // override any extras.
        if (editItem != null) {
            isPay = editItem.isPay();
            recordTime = editItem.getRecordTime(true);
            presetCategoryId = editItem.getBillCategoryId();
            bookId = editItem.getBillBookId();
            // Money is stored in cents. For example 1250 becomes 12.50 and then "12.5"; 1000
            // becomes 10.00, which stripTrailingZeros turns into 1E+1, and toPlainString prints it
            // as "10".
            binding.money.setText(BigDecimal.valueOf(editItem.getMoney()).movePointLeft(2).stripTrailingZeros().toPlainString());
            binding.inputDescription.setText(editItem.getRemark());
            // The stored pictures arrive later, through the onImagesLoaded callback.
            BillResourceRepository.getInstance().loadByBillItem(editItem.getId(), this::onImagesLoaded);
        } else {
            isPay = intent.getBooleanExtra("isPay", true);
            recordTime = intent.getStringExtra("recordTime");
        }
        if (TextUtils.isEmpty(recordTime)) {
            // With no given time, the current minute is used with seconds fixed at 00, in the same
            // pattern recordTime always keeps.
            recordTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:00");
        }
        showRecordTime();
        showImageCount();

        categoryAdapter = new CategoryAdapter(this);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        binding.recyclerView.setAdapter(categoryAdapter);
        // A tap only moves the selection; nothing is written until save.
        categoryAdapter.setOnItemClickListener((v, position) -> categoryAdapter.setSelectedPosition(position));
        showType();

        // The book is resolved in this order: an explicit id (from the extra or the edited bill),
        // then AppState's default book, then the first of the repository's default books. If none
        // is found, billBook stays null and save refuses.
        if (!TextUtils.isEmpty(bookId)) {
            BillBookRepository.getInstance().getBookById(bookId, this::onBookLoaded);
        } else if (AppState.defaultBillBook != null) {
            onBookChosen(AppState.defaultBillBook);
        } else {
            BillBookRepository.getInstance().getDefaultBooks(this::onBookLoaded);
        }
    }

    @Override
    public void initListeners() {
        binding.toolbarRoot.back.setOnClickListener(v -> finish());
        binding.toolbarRoot.tabFirst.setOnClickListener(v -> changeType(true));
        binding.toolbarRoot.tabSecond.setOnClickListener(v -> changeType(false));
        View[] digits = {binding.keyboard0, binding.keyboard1, binding.keyboard2, binding.keyboard3, binding.keyboard4,
                binding.keyboard5, binding.keyboard6, binding.keyboard7, binding.keyboard8, binding.keyboard9};
        // The index is the digit itself, and each listener captures its own final copy of it.
        for (int i = 0; i < digits.length; i++) {
            final int digit = i;
            digits[i].setOnClickListener(v -> binding.money.appendDigit(digit));
        }
        // Operator codes passed to the money view: 0 add, 1 minus, 2 multiply, 3 divide.
        binding.keyboardAdd.setOnClickListener(v -> onOperator(0));
        binding.keyboardMinus.setOnClickListener(v -> onOperator(1));
        binding.keyboardMultiply.setOnClickListener(v -> onOperator(2));
        binding.keyboardDivision.setOnClickListener(v -> onOperator(3));
        binding.keyboardPoint.setOnClickListener(v -> binding.money.appendDecimalPoint());
        binding.keyboardDel.setOnClickListener(v -> binding.money.deleteLast());
        // Save closes the screen afterwards; Again keeps it open for another bill.
        binding.keyboardSave.setOnClickListener(v -> save(false));
        binding.keyboardAgain.setOnClickListener(v -> save(true));
        binding.time.setOnClickListener(this::onTimeClick);
        binding.ledger.setOnClickListener(this::onLedgerClick);
        binding.imageAdd.setOnClickListener(this::onImageClick);
        binding.image.setOnClickListener(this::onImageClick);
    }

    @Override
    public void initObservers() {
        // Lists arrive from the loadCategories calls made in onBookChosen and changeType.
        viewModel.categories.observe(this, this::showCategories);
    }

    public final void onBookLoaded(List<BillBookEntity> books) throws Throwable {
        // A null or empty list leaves the current book unchanged.
        if (CollectionUtils.isNotEmpty(books)) {
            onBookChosen(books.get(0));
        }
    }

    public final void onBookChosen(BillBookEntity book) {
        billBook = book;
        binding.ledger.setText(book.getName());
        // Categories depend on isPay as well as the book, so a type change must reload them, as
        // changeType does.
        viewModel.loadCategories(book.getId(), isPay);
    }

    public final void changeType(boolean pay) {
        // Tapping the tab that is already current does nothing and keeps the selected category.
        if (isPay == pay) return;
        isPay = pay;
        presetCategoryId = null;
        showType();
        // Without a book the reload waits; onBookChosen will later load categories with the new
        // isPay.
        if (billBook != null) {
            viewModel.loadCategories(billBook.getId(), isPay);
        }
    }

    private void showType() {
        binding.toolbarRoot.tabFirst.setBackgroundResource(isPay ? R.drawable.shape_57b37f_90 : R.color.transparent);
        binding.toolbarRoot.tabSecond.setBackgroundResource(isPay ? R.color.transparent : R.drawable.shape_57b37f_90);
        binding.toolbarRoot.tabFirst.setTextColor(ContextCompat.getColor(this, isPay ? R.color.white : R.color.color_57b37f));
        binding.toolbarRoot.tabSecond.setTextColor(ContextCompat.getColor(this, isPay ? R.color.color_57b37f : R.color.white));
    }

    public final void showCategories(List<BillUserCategoryEntity> categories) {
        // The selection is reset before setData so that an index from the old list is never
        // applied to the new one.
        categoryAdapter.selectedPosition = -1;
        categoryAdapter.setData(categories == null ? new ArrayList<>() : new ArrayList<>(categories));
        // For a null or empty list, the empty view shows and no category is selected.
        binding.noDataRoot.root.setVisibility(CollectionUtils.isEmpty(categories) ? View.VISIBLE : View.GONE);
        if (CollectionUtils.isEmpty(categories)) return;
        // The first category is the default; a null preset or an id not in the list keeps index 0.
        int selected = 0;
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).getId().equals(presetCategoryId)) {
                selected = i;
                break;
            }
        }
        categoryAdapter.setSelectedPosition(selected);
    }

    /** An operator after an operator replaces it; after a full expression the expression is worked out first. */
    public final void onOperator(int operator) {
        if (binding.money.endsWithOperator()) {
            binding.money.replaceOperator(operator);
        } else {
            if (binding.money.hasOperator()) {
                binding.money.calculate();
            }
            binding.money.appendOperator(operator);
        }
    }

    /**
     * Saves the bill. An empty or zero amount, or no category, is refused with a toast. With again
     * the screen stays open for the next bill, else it closes.
     */
    public final void save(boolean again) {
        // Repeated taps inside the checker's window are ignored, so one bill is not saved twice.
        if (clickChecker.isFastClick("save bill")) return;
        if (TextUtils.isEmpty(binding.money.getText().toString())) {
            ToastUtil.postShortResToast(this, R.string.please_input_money);
            return;
        }
        // The amount is the result of evaluating the whole expression typed into the money view.
        double result = binding.money.getResult();
        // Converts to cents through BigDecimal with half-up rounding. For example 12.345 becomes
        // 1234.500 and then 1235; 0.004 becomes 0.4 and then 0, which the check below refuses.
        long money = BigDecimal.valueOf(result).multiply(BigDecimal.valueOf(100)).setScale(0, RoundingMode.HALF_UP).longValue();
        if (money <= 0) {
            ToastUtil.postShortResToast(this, R.string.please_input_money);
            return;
        }
        BillUserCategoryEntity category = categoryAdapter.getSelectedItem();
        if (category == null || billBook == null) {
            ToastUtil.postShortResToast(this, R.string.please_choose_one_category);
            return;
        }
        // A new bill gets a fresh id and creation time; an edit keeps both and only overwrites the
        // fields below.
        boolean isNew = editItem == null;
        BillItemEntity item = isNew ? new BillItemEntity() : editItem;
        if (isNew) {
            item.setId(VipTipHelper.newId());
            item.refreshCreateTime();
        }
        item.setBillBookId(billBook.getId());
        item.setBillCategoryId(category.getId());
        // 0 is pay and 1 is income, the codes CategoryStatisticsActivity queries with.
        item.setType(isPay ? 0 : 1);
        item.setMoney(money);
        item.setRemark(binding.inputDescription.getText().toString().trim());
        item.setRecordTime(recordTime);
        // Every save marks the row as not deleted and refreshes its usn and modify time.
        item.setDeleted(0);
        item.refreshUsn();
        item.refreshModifyTime();
        // Pictures are handled before the bill row so that new ones already carry this bill's id;
        // their writes run apart from the bill write's callback.
        saveImages(item.getId());
        if (isNew) {
            // onSaved runs from the repository callback, so the screen closes or resets only after
            // the write reports back.
            BillItemRepository.getInstance().insertItem(item, id -> onSaved(again));
        } else {
            BillItemRepository.getInstance().updateItem(item, count -> onSaved(again));
        }
    }

    private void saveImages(String billItemId) {
        List<BillResourceEntity> added = new ArrayList<>();
        for (BillResourceEntity image : images) {
            // Stored pictures already carry this id, while pictures from copyPicture have none;
            // only the latter are bound to the bill and collected. A second save of the same bill
            // therefore inserts nothing again.
            if (!billItemId.equals(image.getBillItemId())) {
                image.setBillItemId(billItemId);
                added.add(image);
            }
        }
        if (!added.isEmpty()) {
            // The ids returned by the insert are not used.
            BillResourceRepository.getInstance().insertEntities(added, ids -> {
            });
        }
        if (!removedImages.isEmpty()) {
            // A copy is passed because the list is cleared right after the call.
            BillResourceRepository.getInstance().deleteEntities(new ArrayList<>(removedImages));
            removedImages.clear();
        }
    }

    public final void onSaved(boolean again) {
        if (again) {
            // Clearing editItem makes the next save insert a new bill. The book, type, selected
            // category and record time stay for that next bill.
            editItem = null;
            binding.money.setText("");
            binding.inputDescription.setText("");
            images.clear();
            showImageCount();
        } else {
            finish();
        }
    }

    private void showRecordTime() {
        // Shows yyyy-MM-dd HH:mm:ss as yyyy/MM/dd HH:mm: cutting at the last colon drops the
        // seconds, and the dashes become slashes.
        binding.time.setText(recordTime.substring(0, recordTime.lastIndexOf(":")).replace("-", "/"));
    }

    private void onTimeClick(View v) {
        if (clickChecker.isFastClick(v.getId())) return;
        // The popup and its listener are built once and reused on later clicks.
        if (timePopup == null) {
            timePopup = new AccountingTimePopup(this);
            timePopup.setCheckedInfoListener(this::onTimeChecked);
        }
        // Splits at the space into the date and time halves, so recordTime must always hold both.
        String[] dateTime = recordTime.split(" ");
        timePopup.show(dateTime[0], dateTime[1], DateUtils.MIN_DATE, DateUtils.MAX_DATE);
        timePopup.showAt(binding.root);
    }

    /** time is yyyy/MM/dd HH:mm */
    public final void onTimeChecked(String time) {
        String formatted = time.replace("/", "-");
        // A picked yyyy/MM/dd HH:mm becomes yyyy-MM-dd HH:mm, which splits on ":" into two parts,
        // so ":00" is added. A value that already has seconds splits into three parts and is kept
        // as it is.
        recordTime = formatted.split(":").length == 2 ? formatted + ":00" : formatted;
        showRecordTime();
    }

    private void onLedgerClick(View v) {
        if (clickChecker.isFastClick(v.getId())) return;
        // The popup and its listener are created once, while the book list is reloaded on every
        // click.
        if (bookPopup == null) {
            bookPopup = new BottomSingleCheckPopup(this);
            bookPopup.setTitleText(getString(R.string.choose_bill_book));
            bookPopup.hideLineAndCancel();
            bookPopup.setOnItemSelectListener(new BottomSingleCheckPopup.SimpleItemSelectListener() {
                @Override
                public void onItemSelected(BottomChoiceItem item) {
                    BillBookRepository.getInstance().getBookById(item.getStrId(), books -> {
                        // The preset is cleared so that the new book's first category gets
                        // selected; onBookLoaded then sets the book and loads its categories.
                        presetCategoryId = null;
                        onBookLoaded(books);
                        bookPopup.dismiss();
                    });
                }
            });
        }
        BillBookRepository.getInstance().getAllBooks(this::onBooksForPopup);
    }

    public final void onBooksForPopup(List<BillBookEntity> books) throws Throwable {
        List<BottomChoiceItem> items = new ArrayList<>();
        for (BillBookEntity book : books) {
            BottomChoiceItem item = new BottomChoiceItem();
            // The key is the book id, which the listener reads back with getStrId and selectById
            // matches against.
            item.setKey(book.getId());
            item.setIconRes(R.drawable.icon_ledger);
            item.setText(book.getName());
            items.add(item);
        }
        bookPopup.setData(items);
        if (billBook != null) {
            bookPopup.selectById(billBook.getId());
        }
        bookPopup.showAt(binding.root);
    }

    private void onImageClick(View v) {
        if (clickChecker.isFastClick(v.getId())) return;
        if (imagePopup == null) {
            imagePopup = new AccountingImagePopup(this);
            imagePopup.setEventListener(new AccountingImagePopup.ImagePickListener() {
                @Override
                public void delete() {
                    keepPopupImages();
                }

                @Override
                public void onAddImage() {
                    Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                    pick.setType("image/*");
                    BaseMVCActivity.launchForResult(CreateAccountingActivity.this, pick, REQUEST_PICK_IMAGE);
                }

                @Override
                public void onConfirm() {
                    keepPopupImages();
                }
            });
        }
        // The popup gets a copy, so its changes reach images only through delete or confirm.
        imagePopup.setImages(new ArrayList<>(images));
        imagePopup.showAt(binding.root);
    }

    /** Takes the popup's pictures as the bill's; pictures stored before and now gone are deleted on save. */
    private void keepPopupImages() {
        List<BillResourceEntity> kept = imagePopup.getImages();
        for (BillResourceEntity image : images) {
            // Only pictures that have a bill item id are stored, so only those are queued for
            // deletion; unsaved ones simply drop out of the list.
            if (!kept.contains(image) && !TextUtils.isEmpty(image.getBillItemId())) {
                removedImages.add(image);
            }
        }
        images.clear();
        images.addAll(kept);
        showImageCount();
    }

    /** The first picture shows beside the add button. */
    private void showImageCount() {
        binding.image.setVisibility(images.isEmpty() ? View.GONE : View.VISIBLE);
        if (!images.isEmpty()) {
            // The first picture is loaded from its local file path.
            ImageLoader.loadUrlRoundedWithOverride(this, binding.image, images.get(0).getFilePath(this), 5, R.drawable.icon_fail);
        }
    }

    public final void onImagesLoaded(List<BillResourceEntity> resources) throws Throwable {
        images.clear();
        // A null result is treated as having no pictures.
        if (resources != null) {
            images.addAll(resources);
        }
        showImageCount();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a uri, is ignored.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // copyPicture returns null on failure, and then nothing is added.
            BillResourceEntity image = copyPicture(data.getData());
            if (image != null) {
                images.add(image);
                // An open popup gets the same picture so that its list matches images.
                if (imagePopup != null) {
                    imagePopup.addImage(image);
                }
                showImageCount();
            }
        }
    }

    /** Copies the picked picture into the bill pictures, named by its MD5 checksum. */
    public final BillResourceEntity copyPicture(Uri uri) {
        // The whole picture is read into memory first, because both the checksum and the file
        // write need the bytes.
        try (InputStream in = FileHelper.openInputStream(this, uri, null)) {
            if (in == null) return null;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
            byte[] bytes = out.toByteArray();
            StringBuilder md5 = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                // Writes two lowercase hex characters per byte, giving 32 characters for the
                // 16-byte digest.
                md5.append(String.format("%02x", b));
            }
            String name = FileHelper.getFileName(this, uri);
            // The suffix runs from the last dot of the display name and includes the dot, so
            // "photo.png" gives ".png"; a missing name or a name without a dot gives ".jpg".
            String suffix = name != null && name.contains(".") ? name.substring(name.lastIndexOf(".")) : ".jpg";
            String path = MediaFileHelper.billPicPath(this, md5.toString(), suffix);
            // Picking the same picture twice maps to the same path and rewrites the file, yet each
            // pick still gets its own entity and id.
            try (FileOutputStream fos = new FileOutputStream(path)) {
                fos.write(bytes);
            }
            String mime = getContentResolver().getType(uri);
            BillResourceEntity image = new BillResourceEntity();
            image.setId(VipTipHelper.newId());
            // An unknown MIME type defaults to image/jpeg.
            image.setMediaType(mime == null ? "image/jpeg" : mime);
            image.setSize(bytes.length);
            image.setReferName(md5 + suffix);
            image.setMd5Checksum(md5.toString());
            image.setLocalExist(1);
            // Marked as present locally and not yet synced; billItemId stays unset, so saveImages
            // treats the picture as new.
            image.setContentSynced(0);
            image.refreshUsn();
            image.refreshCreateTime();
            image.refreshModifyTime();
            return image;
        } catch (Exception e) {
            Logger.error(e);
            return null;
        }
    }
}
