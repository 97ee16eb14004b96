/*
 * Builds a toolbar for a web-based HTML editor. Button taps become "setStyleEditor" commands sent
 * through an HtmlEditorTool, and the editor reports back, through onBridgeMessage, which styles
 * are active or disabled. The two state maps join these directions: applyStateBack refills them
 * from JSON, refreshStyleState paints every button from them, and the click handlers read them to
 * skip disabled or already-active commands. Three sub-panels (text, drawer, insert) are toggled by
 * showPanel, which then tells a UIChangeListener whether any panel is open. Callers must supply
 * the editor tool and a ModifyInfo before the user can tap, because most handlers use both without
 * a null check.
 */
package com.dorrivo.notes.view.create.editor;

import task.TaskExecutor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import editor.bridge.HtmlEditorTool;

import com.dorrivo.notes.R;
import com.dorrivo.notes.view.create.editor.bean.HtmlStateBack;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

import app.retrofit.JsonUtils;

import androidx.core.content.ContextCompat;

import app.ui2.AppManager;
import app.ui2.CollectionUtils;
import app.ui2.ThrottleGuard;

import app.databinding.HtmlMenuBinding;

import model.ModifyInfo;

/**
 * @className: com.dorrivo.notes.view.create.editor.HtmlMenuView
 * @packageName: com.dorrivo.notes.view.create.editor
 * @description: HtmlView菜单
 */
public class HtmlMenuView extends LinearLayout {
    /**
     * Kept for the colour lookups in applyCheckedStyle and applyDisabledStyle, which need a
     * Context for ContextCompat.getColor.
     */
    private Context context;
    private HtmlMenuBinding binding;
    /**
     * One guard serves all buttons. Each handler first asks it about its own view id and drops the
     * tap when the guard reports that id as throttled.
     */
    private ThrottleGuard clickFilter;
    /**
     * Keys are the command strings the editor uses, such as "bold" or "header2". Only TRUE is ever
     * stored, so a missing key and a false one read the same. The map is rebuilt on each state
     * callback and also marked ahead of time by tryHighlight.
     */
    private final HashMap<String, Boolean> highLightStates = new HashMap<>();
    /**
     * Uses the same key scheme for commands the editor reports as unavailable. Only applyStateBack
     * writes to it, and only the click handlers and refreshStyleState read it.
     */
    private final HashMap<String, Boolean> disableStates = new HashMap<>();
    /**
     * Records whether restoreSelection has already been sent. Every assignment in this class sets
     * it to true, so once it is set setMenuVisibleState sends nothing more for this instance.
     */
    private boolean selectionSaved;
    /**
     * Shared change record written in place by the handlers. List, indent and alignment set
     * formatChanged; header, size and colour set textStyleChanged; insert-panel items set
     * insertChanged.
     */
    private ModifyInfo modifyInfo;
    private HtmlEditorTool htmlEditorTool;
    /**
     * Mirrors the keyboard state pushed in through setKeyBoardShowing. onKeyboardToggleClick uses
     * it to decide between hiding the keyboard and focusing the editor.
     */
    private boolean keyBoardShowing;
    private UIChangeListener uiChangeListener;

    public HtmlMenuView(@NonNull Context context) {
        this(context, null);
    }

    public HtmlMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HtmlMenuView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * All three shorter constructors chain here, so initView runs once per instance whichever
     * constructor the inflater or caller uses.
     */
    public HtmlMenuView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context _context){
        this.context = _context;
        clickFilter = new ThrottleGuard();
        setOrientation(LinearLayout.VERTICAL);
        // View.inflate with this view as root attaches the layout's children directly to this
        // LinearLayout and returns this view, which is what bind reads. No extra wrapper layout
        // sits between the toolbar and its buttons.
        binding = HtmlMenuBinding.bind(View.inflate(_context, R.layout.layout_html_menu, this));
        // Listeners are set only after binding exists, because every one of them is registered on
        // a binding field.
        bindClickListeners();
        // Gives the outdent button the checked look before any editor state arrives. The first
        // refreshStyleState repaints it from the delIndent keys.
        applyCheckedStyle(binding.htmlIndentRight,true);
    }


    /**
     * 菜单状态回调
     */
    public static final String MENU_STATE_BACK = "menuStateBack";
    /**
     * 菜单显示/隐藏
     */
    public static final String CHANGE_MENU_VISIBLE = "changeMenuVisible";

    /**
     * 设置点击事件
     */
    private void bindClickListeners() {
        // Each button gets its own handler. The *Icon twins of the insert-panel items are wired to
        // handlers that forward to the matching text button through performClick.
        binding.htmlKeyb.setOnClickListener(this::onKeyboardToggleClick);
        binding.htmlA.setOnClickListener(this::onTextPanelClick);
        binding.htmlDrawer.setOnClickListener(this::onDrawerClick);
        binding.htmlPic.setOnClickListener(this::onImageButtonClick);
        binding.htmlVideo.setOnClickListener(this::onVideoClick);
        binding.htmlInsert.setOnClickListener(this::onInsertMenuClick);
        binding.htmlComplete.setOnClickListener(this::onKeyboardDismissClick);
        binding.htmlB.setOnClickListener(this::onBoldClick);
        binding.htmlI.setOnClickListener(this::onItalicClick);
        binding.htmlU.setOnClickListener(this::onUnderlineClick);
        binding.htmlS.setOnClickListener(this::onStrikethroughClick);
        binding.htmlH1.setOnClickListener(this::onHeader1Click);
        binding.htmlH2.setOnClickListener(this::onHeader2Click);
        binding.htmlH3.setOnClickListener(this::onHeader3Click);
        binding.htmlH4.setOnClickListener(this::onHeader4Click);
        binding.htmlContent.setOnClickListener(this::onParagraphClick);
        binding.html48.setOnClickListener(this::onFontSize48Click);
        binding.html42.setOnClickListener(this::onFontSize42Click);
        binding.html36.setOnClickListener(this::onFontSize36Click);
        binding.html30.setOnClickListener(this::onFontSize30Click);
        binding.html24.setOnClickListener(this::onFontSize24Click);
        binding.htmlColorBlack.setOnClickListener(this::onFontColorBlackClick);
        binding.htmlColorRed.setOnClickListener(this::onFontColorRedClick);
        binding.htmlColorYellow.setOnClickListener(this::onFontColorOrangeClick);
        binding.htmlColorLGreen.setOnClickListener(this::onFontColorLightGreenClick);
        binding.htmlColorGreen.setOnClickListener(this::onFontColorGreenClick);
        binding.htmlBackground.setOnClickListener(this::onFontBgClearClick);
        binding.htmlBackgroundLGreen.setOnClickListener(this::onFontBgCyanClick);
        binding.htmlBackgroundPink.setOnClickListener(this::onFontBgPinkClick);
        binding.htmlBackgroundPur.setOnClickListener(this::onFontBgLavenderClick);
        binding.htmlBackgroundBlue.setOnClickListener(this::onFontBgBlueClick);
        binding.htmlLeft.setOnClickListener(this::onJustifyLeftClick);
        binding.htmlCenter.setOnClickListener(this::onJustifyCenterClick);
        binding.htmlRight.setOnClickListener(this::onJustifyRightClick);
        binding.htmlAvg.setOnClickListener(this::onJustifyAllClick);
        binding.htmlPoint.setOnClickListener(this::onBulletedListClick);
        binding.htmlNumber.setOnClickListener(this::onNumberedListClick);
        binding.htmlIndentLeft.setOnClickListener(this::onIndentClick);
        binding.htmlIndentRight.setOnClickListener(this::onDelIndentClick);
        binding.htmlForm.setOnClickListener(this::onInsertTableClick);
        binding.htmlFormIcon.setOnClickListener(this::onInsertTableAltClick);
        binding.htmlAudio.setOnClickListener(this::onAudioSelectClick);
        binding.htmlAudioIcon.setOnClickListener(this::onAudioSelectAltClick);
        binding.htmlLink.setOnClickListener(this::onInsertLinkClick);
        binding.htmlLinkIcon.setOnClickListener(this::onInsertLinkAltClick);
        binding.htmlEnclosure.setOnClickListener(this::onUploadFileClick);
        binding.htmlEnclosureIcon.setOnClickListener(this::onUploadFileAltClick);
        binding.htmlOcr.setOnClickListener(this::onOcrClick);
        binding.htmlOcrIcon.setOnClickListener(this::onOcrAltClick);
        binding.htmlQuote.setOnClickListener(this::onBlockquoteClick);
        binding.htmlQuoteIcon.setOnClickListener(this::onBlockquoteAltClick);
        binding.htmlLine.setOnClickListener(this::onDividerClick);
        binding.htmlLineIcon.setOnClickListener(this::onDividerAltClick);
    }

    /**
     * Toggles the soft keyboard from the stored flag: it hides the keyboard when it is shown and
     * otherwise focuses the editor. Requires htmlEditorTool to be set.
     */
    private void onKeyboardToggleClick(View v) {
        if (clickFilter.isThrottledId(v.getId())) {
            return;
        }
        if(keyBoardShowing){
            htmlEditorTool.hideKeyboard();
        }else{
            htmlEditorTool.focusEditor();
        }
    }

    /**
     * First sends restoreSelection if it has not been sent yet. Outside multi-window mode it then
     * hides the keyboard before toggling the text panel (type 1). In multi-window mode the
     * keyboard stays up and the panel opens alongside it.
     */
    private void onTextPanelClick(View v) {
        if (clickFilter.isThrottledId(v.getId())) {
            return;
        }
        setMenuVisibleState();
        if (!AppManager.isInMultiWindow(context)) {
            htmlEditorTool.hideKeyboard();
        }
        showPanel(1);
        selectionSaved = true;
    }

    /**
     * Same sequence as the text panel, but toggles the drawer panel (type 2).
     */
    private void onDrawerClick(View v) {
        if (clickFilter.isThrottledId(v.getId())) {
            return;
        }
        setMenuVisibleState();
        if (!AppManager.isInMultiWindow(context)) {
            htmlEditorTool.hideKeyboard();
        }
        showPanel(2);
        selectionSaved = true;
    }

    /**
     * Closes all panels, then sends imageSelect. When selectionSaved is still false,
     * restoreSelection has just been sent by setMenuVisibleState, so the image command is posted
     * 300 ms later to follow that call. Otherwise it is sent at once.
     */
    private void onImageButtonClick(View v) {
        if (clickFilter.isThrottledId(v.getId())) {
            return;
        }
        setMenuVisibleState();
        showPanel(0);
        if (!selectionSaved) {
            TaskExecutor.getExecutor().postDelayed(() -> {
                selectImage();
            }, 300);
        } else {
            selectImage();
        }
        selectionSaved = true;
    }

    /**
     * Mirrors the image handler with videoSelect, including the 300 ms wait after a first
     * restoreSelection.
     */
    private void onVideoClick(View v) {
        if (clickFilter.isThrottledId(v.getId())) {
            return;
        }
        setMenuVisibleState();
        showPanel(0);
        if (!selectionSaved) {
            TaskExecutor.getExecutor().postDelayed(() -> {
                selectVideo();
            }, 300);
        } else {
            selectVideo();
        }
        selectionSaved = true;
    }

    /**
     * Same sequence as the text panel, but toggles the insert panel (type 3).
     */
    private void onInsertMenuClick(View v) {
        if (clickFilter.isThrottledId(v.getId())) {
            return;
        }
        setMenuVisibleState();
        if (!AppManager.isInMultiWindow(context)) {
            htmlEditorTool.hideKeyboard();
        }
        showPanel(3);
        selectionSaved = true;
    }

    /**
     * Closes every panel and hides the keyboard. Unlike the other handlers, it tolerates a missing
     * editor tool by skipping the hide.
     */
    private void onKeyboardDismissClick(View v) {
        if (clickFilter.isThrottledId(v.getId())) {
            return;
        }
        showPanel(0);
        if(htmlEditorTool != null){
            htmlEditorTool.hideKeyboard();
        }
    }

    /**
     * Asks the editor to restore its saved selection only while selectionSaved is false. Each
     * caller sets the flag afterwards, so only the first caller triggers it.
     */
    private void setMenuVisibleState() {
        if (!selectionSaved) {
            htmlEditorTool.callJsMethodSimple("restoreSelection", null);
        }
    }

    /**
     * Media commands go through the same setStyleEditor channel as the text styles, with the
     * action string as the only argument.
     */
    private void selectImage() {
        runStyleCommand("imageSelect");
    }

    private void selectVideo() {
        runStyleCommand("videoSelect");
    }

    /**
     * Bold, italic, underline and strikethrough are sent unconditionally. They neither check
     * disableStates nor mark a highlight, so every tap sends the command, and the button look
     * waits for the next state callback.
     */
    private void onBoldClick(View view) {
        if (clickFilter.isThrottledId(view.getId())) {
            return;
        }
        runStyleCommand("bold");
    }

    private void onItalicClick(View view) {
        if (clickFilter.isThrottledId(view.getId())) {
            return;
        }
        runStyleCommand("italic");
    }

    private void onUnderlineClick(View view) {
        if (clickFilter.isThrottledId(view.getId())) {
            return;
        }
        runStyleCommand("underline");
    }

    private void onStrikethroughClick(View view) {
        if (clickFilter.isThrottledId(view.getId())) {
            return;
        }
        // "through" is also the key refreshStyleState reads to paint the strikethrough button.
        runStyleCommand("through");
    }

    /**
     * Header buttons pass levels 1 to 4 and the paragraph button passes 5 to applyHeaderLevel,
     * which maps each level to its key.
     */
    private void onHeader1Click(View view) {
        if (clickFilter.isThrottledId(view.getId())) {
            return;
        }
        applyHeaderLevel(1);
    }

    private void onHeader2Click(View view) {
        if (clickFilter.isThrottledId(view.getId())) {
            return;
        }
        applyHeaderLevel(2);
    }

    private void onHeader3Click(View view) {
        if (clickFilter.isThrottledId(view.getId())) {
            return;
        }
        applyHeaderLevel(3);
    }

    private void onHeader4Click(View view) {
        if (clickFilter.isThrottledId(view.getId())) {
            return;
        }
        applyHeaderLevel(4);
    }

    private void onParagraphClick(View view) {
        if (clickFilter.isThrottledId(view.getId())) {
            return;
        }
        applyHeaderLevel(5);
    }

    /**
     * Size buttons map to levels by descending number in their names: 48 is level 1, 42 is 2, down
     * to 24 as 5.
     */
    private void onFontSize48Click(View view) {
        if (clickFilter.isThrottledId(view.getId())) {
            return;
        }
        applyFontSize(1);
    }

    private void onFontSize42Click(View view) {
        if (clickFilter.isThrottledId(view.getId())) {
            return;
        }
        applyFontSize(2);
    }

    private void onFontSize36Click(View view) {
        if (clickFilter.isThrottledId(view.getId())) {
            return;
        }
        applyFontSize(3);
    }

    private void onFontSize30Click(View view) {
        if (clickFilter.isThrottledId(view.getId())) {
            return;
        }
        applyFontSize(4);
    }

    private void onFontSize24Click(View view) {
        if (clickFilter.isThrottledId(view.getId())) {
            return;
        }
        applyFontSize(5);
    }

    /**
     * Each colour button passes its position, 1 to 5, and applyFontColor maps it to a fontColor
     * key.
     */
    private void onFontColorBlackClick(View view) {
        if (clickFilter.isThrottledId(view.getId())) {
            return;
        }
        applyFontColor(1);
    }

    private void onFontColorRedClick(View view) {
        if (clickFilter.isThrottledId(view.getId())) {
            return;
        }
        applyFontColor(2);
    }

    private void onFontColorOrangeClick(View view) {
        if (clickFilter.isThrottledId(view.getId())) {
            return;
        }
        applyFontColor(3);
    }

    private void onFontColorLightGreenClick(View view) {
        if (clickFilter.isThrottledId(view.getId())) {
            return;
        }
        applyFontColor(4);
    }

    private void onFontColorGreenClick(View view) {
        if (clickFilter.isThrottledId(view.getId())) {
            return;
        }
        applyFontColor(5);
    }

    /**
     * Level 1 maps to clearFontbgColor. Levels 2 to 5 map to the four fontbgColor keys.
     */
    private void onFontBgClearClick(View view) {
        if (clickFilter.isThrottledId(view.getId())) {
            return;
        }
        applyFontBgColor(1);
    }

    private void onFontBgCyanClick(View view) {
        if (clickFilter.isThrottledId(view.getId())) {
            return;
        }
        applyFontBgColor(2);
    }

    private void onFontBgPinkClick(View view) {
        if (clickFilter.isThrottledId(view.getId())) {
            return;
        }
        applyFontBgColor(3);
    }

    private void onFontBgLavenderClick(View view) {
        if (clickFilter.isThrottledId(view.getId())) {
            return;
        }
        applyFontBgColor(4);
    }

    private void onFontBgBlueClick(View view) {
        if (clickFilter.isThrottledId(view.getId())) {
            return;
        }
        applyFontBgColor(5);
    }

    /**
     * Alignment buttons pass levels 1 to 4. Level 4 maps to justifyJustify, the key
     * refreshStyleState reads for the htmlAvg button.
     */
    private void onJustifyLeftClick(View view) {
        if (clickFilter.isThrottledId(view.getId())) {
            return;
        }
        applyJustify(1);
    }

    private void onJustifyCenterClick(View view) {
        if (clickFilter.isThrottledId(view.getId())) {
            return;
        }
        applyJustify(2);
    }

    private void onJustifyRightClick(View view) {
        if (clickFilter.isThrottledId(view.getId())) {
            return;
        }
        applyJustify(3);
    }

    private void onJustifyAllClick(View view) {
        if (clickFilter.isThrottledId(view.getId())) {
            return;
        }
        applyJustify(4);
    }

    /**
     * Checks only its own disabled key, although refreshStyleState greys both list buttons when
     * only bulletedList is disabled. formatChanged is set before the command is sent.
     */
    private void onBulletedListClick(View view) {
        if (clickFilter.isThrottledId(view.getId())) {
            return;
        }
        if (isDisabled("bulletedList")) {
            return;
        }
        modifyInfo.formatChanged = true;
        runStyleCommand("bulletedList");
    }

    /**
     * Numbered list follows the same steps as bulleted list, but with its own numberedList key for
     * the disabled check and the command.
     */
    private void onNumberedListClick(View view) {
        if (clickFilter.isThrottledId(view.getId())) {
            return;
        }
        if (isDisabled("numberedList")) {
            return;
        }
        modifyInfo.formatChanged = true;
        runStyleCommand("numberedList");
    }

    /**
     * Sets formatChanged even when "indent" is already highlighted. In that case no command is
     * sent, yet the change record is still marked.
     */
    private void onIndentClick(View view) {
        if (clickFilter.isThrottledId(view.getId())) {
            return;
        }
        if (isDisabled("indent")) {
            return;
        }
        modifyInfo.formatChanged = true;
        if (!isHighlighted("indent")) {
            runStyleCommand("indent");
        }
    }

    /**
     * Same rule as indent: a highlighted delIndent still marks formatChanged but sends nothing.
     */
    private void onDelIndentClick(View view) {
        if (clickFilter.isThrottledId(view.getId())) {
            return;
        }
        if (isDisabled("delIndent")) {
            return;
        }
        modifyInfo.formatChanged = true;
        if (!isHighlighted("delIndent")) {
            runStyleCommand("delIndent");
        }
    }

    /**
     * Marks insertChanged, sends insertTable, and then closes all panels. Only table and link
     * close the panels after sending; audio, file, OCR, quote and divider leave them as they are.
     */
    private void onInsertTableClick(View view) {
        if (clickFilter.isThrottledId(view.getId())) {
            return;
        }
        if (isDisabled("insertTable")) {
            return;
        }
        modifyInfo.insertChanged = true;
        runStyleCommand("insertTable");
        showPanel(0);
    }

    /**
     * Forwards to the text button so the throttle, the disabled check and insertChanged all run
     * once, keyed on htmlForm's id rather than the icon's own id.
     */
    private void onInsertTableAltClick(View view){
        binding.htmlForm.performClick();
    }

    private void onAudioSelectClick(View view) {
        if (clickFilter.isThrottledId(view.getId())) {
            return;
        }
        if (isDisabled("audioSelect")) {
            return;
        }
        modifyInfo.insertChanged = true;
        runStyleCommand("audioSelect");
    }

    /**
     * Forwards to htmlAudio so the icon and the label share one throttle id and one disabled
     * check.
     */
    private void onAudioSelectAltClick(View view){
        binding.htmlAudio.performClick();
    }

    private void onInsertLinkClick(View view) {
        if (clickFilter.isThrottledId(view.getId())) {
            return;
        }
        if (isDisabled("insertLink")) {
            return;
        }
        modifyInfo.insertChanged = true;
        runStyleCommand("insertLink");
        showPanel(0);
    }

    /**
     * Forwards to htmlLink, which also closes the panels after sending insertLink.
     */
    private void onInsertLinkAltClick(View view){
        binding.htmlLink.performClick();
    }

    private void onUploadFileClick(View view) {
        if (clickFilter.isThrottledId(view.getId())) {
            return;
        }
        if (isDisabled("uploadFile")) {
            return;
        }
        modifyInfo.insertChanged = true;
        runStyleCommand("uploadFile");
    }

    /**
     * Forwards to htmlEnclosure, so the uploadFile rules apply once under the label's id.
     */
    private void onUploadFileAltClick(View view){
        binding.htmlEnclosure.performClick();
    }

    private void onOcrClick(View view) {
        if (clickFilter.isThrottledId(view.getId())) {
            return;
        }
        if (isDisabled("ocrTotext")) {
            return;
        }
        modifyInfo.insertChanged = true;
        runStyleCommand("ocrTotext");
    }

    /**
     * Forwards to htmlOcr, which checks and sends the ocrTotext key.
     */
    private void onOcrAltClick(View view){
        binding.htmlOcr.performClick();
    }

    private void onBlockquoteClick(View view) {
        if (clickFilter.isThrottledId(view.getId())) {
            return;
        }
        if (isDisabled("blockquote")) {
            return;
        }
        modifyInfo.insertChanged = true;
        runStyleCommand("blockquote");
    }

    /**
     * Forwards to htmlQuote, keeping the blockquote disabled check in one place.
     */
    private void onBlockquoteAltClick(View view){
        binding.htmlQuote.performClick();
    }

    private void onDividerClick(View view) {
        if (clickFilter.isThrottledId(view.getId())) {
            return;
        }
        if (isDisabled("divider")) {
            return;
        }
        modifyInfo.insertChanged = true;
        runStyleCommand("divider");
    }

    /**
     * Forwards to htmlLine, which checks and sends the divider key.
     */
    private void onDividerAltClick(View view){
        binding.htmlLine.performClick();
    }

    /**
     * textStyleChanged is assigned rather than combined: levels 1 to 4 set it true and paragraph
     * sets it false. A level then sends its command only if its key is not disabled and
     * tryHighlight succeeds. For example, tapping header2 while "header2" is already highlighted
     * sends nothing.
     */
    private void applyHeaderLevel(int level) {
        modifyInfo.textStyleChanged = level != 5;
        // Levels outside 1 to 5 match no case, so they only change the flag.
        switch (level) {
            case 1:
                if (!isDisabled("header1")) {
                    if (tryHighlight("header1")) {
                        runStyleCommand("header1");
                    }
                }
                break;
            case 2:
                if (!isDisabled("header2")) {
                    if (tryHighlight("header2")) {
                        runStyleCommand("header2");
                    }
                }
                break;
            case 3:
                if (!isDisabled("header3")) {
                    if (tryHighlight("header3")) {
                        runStyleCommand("header3");
                    }
                }
                break;
            case 4:
                if (!isDisabled("header4")) {
                    if (tryHighlight("header4")) {
                        runStyleCommand("header4");
                    }
                }
                break;
            case 5:
                if (!isDisabled("paragraph")) {
                    if (tryHighlight("paragraph")) {
                        runStyleCommand("paragraph");
                    }
                }
                break;
        }
    }

    /**
     * Sizes skip the disabled check that headers use, but tryHighlight still blocks a repeat.
     * Marking one size does not clear another locally: after tapping 48 and then 42, both keys
     * read true until applyStateBack replaces the map.
     */
    private void applyFontSize(int sizeLevel) {
        modifyInfo.textStyleChanged = true;
        switch (sizeLevel) {
            case 1:
                if (tryHighlight("fontSize48")) {
                    runStyleCommand("fontSize48");
                }
                break;
            case 2:
                if (tryHighlight("fontSize42")) {
                    runStyleCommand("fontSize42");
                }
                break;
            case 3:
                if (tryHighlight("fontSize36")) {
                    runStyleCommand("fontSize36");
                }
                break;
            case 4:
                if (tryHighlight("fontSize30")) {
                    runStyleCommand("fontSize30");
                }
                break;
            case 5:
                if (tryHighlight("fontSize24")) {
                    runStyleCommand("fontSize24");
                }
                break;
        }
    }

    /**
     * Works like applyFontSize with the five fontColor keys. There is no disabled check, and an
     * already-highlighted colour sends nothing.
     */
    private void applyFontColor(int colorLevel) {
        modifyInfo.textStyleChanged = true;
        switch (colorLevel) {
            case 1:
                if (tryHighlight("fontColor252525")) {
                    runStyleCommand("fontColor252525");
                }
                break;
            case 2:
                if (tryHighlight("fontColorff0000")) {
                    runStyleCommand("fontColorff0000");
                }
                break;
            case 3:
                if (tryHighlight("fontColorffc000")) {
                    runStyleCommand("fontColorffc000");
                }
                break;
            case 4:
                if (tryHighlight("fontColor92d050")) {
                    runStyleCommand("fontColor92d050");
                }
                break;
            case 5:
                if (tryHighlight("fontColor00b050")) {
                    runStyleCommand("fontColor00b050");
                }
                break;
        }
    }

    /**
     * Works like the size and colour setters. Level 1 sends the clear command, which also counts
     * as highlighted once tapped, so a second tap before the next callback is dropped.
     */
    private void applyFontBgColor(int bgLevel) {
        modifyInfo.textStyleChanged = true;
        switch (bgLevel) {
            case 1:
                if (tryHighlight("clearFontbgColor")) {
                    runStyleCommand("clearFontbgColor");
                }
                break;
            case 2:
                if (tryHighlight("fontbgColord4fe7f")) {
                    runStyleCommand("fontbgColord4fe7f");
                }
                break;
            case 3:
                if (tryHighlight("fontbgColorffb8b8")) {
                    runStyleCommand("fontbgColorffb8b8");
                }
                break;
            case 4:
                if (tryHighlight("fontbgColorc9ccff")) {
                    runStyleCommand("fontbgColorc9ccff");
                }
                break;
            case 5:
                if (tryHighlight("fontbgColorc2e2ff")) {
                    runStyleCommand("fontbgColorc2e2ff");
                }
                break;
        }
    }

    /**
     * Unlike the text-style setters, alignment marks formatChanged, and it too skips the disabled
     * check.
     */
    private void applyJustify(int direction) {
        modifyInfo.formatChanged = true;
        switch (direction) {
            case 1:
                if (tryHighlight("justifyLeft")) {
                    runStyleCommand("justifyLeft");
                }
                break;
            case 2:
                if (tryHighlight("justifyCenter")) {
                    runStyleCommand("justifyCenter");
                }
                break;
            case 3:
                if (tryHighlight("justifyRight")) {
                    runStyleCommand("justifyRight");
                }
                break;
            case 4:
                if (tryHighlight("justifyJustify")) {
                    runStyleCommand("justifyJustify");
                }
                break;
        }
    }

    /**
     * Every command funnels through here. It throws NullPointerException if setHtmlEditorTool was
     * never called.
     */
    private void runStyleCommand(String action) {
        htmlEditorTool.callJsMethodSimple("setStyleEditor", action);
    }

    /**
     * Null and FALSE both count as not highlighted, so an absent key is safe to query.
     */
    private boolean isHighlighted(String key) {
        Boolean value = highLightStates.get(key);
        return Boolean.TRUE.equals(value);
    }

    /**
     * Works as a test-and-set. It returns true and marks the key only when the key was not already
     * true, so the caller sends the command once. The mark is a local guess that the next
     * applyStateBack overwrites.
     */
    private boolean tryHighlight(String key) {
        Boolean value = highLightStates.get(key);
        if (!Boolean.TRUE.equals(value)) {
            highLightStates.put(key, Boolean.TRUE);
            return true;
        }
        return false;
    }

    /**
     * Returns true only for keys listed in the latest disableList. An absent key means enabled.
     */
    private boolean isDisabled(String key) {
        Boolean value = disableStates.get(key);
        return Boolean.TRUE.equals(value);
    }

    /**
     * Entry point for events from the editor bridge. Any event other than the two constants is
     * ignored, and a null event makes the String switch throw.
     */
    public void onBridgeMessage(String event, String payload) {
        switch (event) {
            case MENU_STATE_BACK:
                applyStateBack(payload);
                break;
            case CHANGE_MENU_VISIBLE:
                handleVisibilityChange(payload);
                break;
        }
    }

    /**
     * Parses a payload carrying the string lists highLightList and disableList. A null parse
     * leaves both maps untouched. Otherwise both maps are cleared first, so keys absent from the
     * new lists stop counting and duplicates collapse. Example: highLightList [bold, header1] with
     * an empty disableList leaves only bold and header1 true.
     */
    private void applyStateBack(String jsonString) {
        HtmlStateBack state = JsonUtils.fromJsonClass(jsonString, HtmlStateBack.class);
        if (state != null) {
            highLightStates.clear();
            disableStates.clear();
            if (CollectionUtils.isNotEmpty(state.highLightList)) {
                for (String identifier : state.highLightList) {
                    highLightStates.put(identifier, Boolean.TRUE);
                }
            }
            if (CollectionUtils.isNotEmpty(state.disableList)) {
                for (String identifier : state.disableList) {
                    disableStates.put(identifier, Boolean.TRUE);
                }
            }
            // The repaint is posted through the task executor rather than run here. By the time it
            // runs the view may be detached, which refreshStyleState checks through binding.
            TaskExecutor.getExecutor().post(this::refreshStyleState);
        }
    }

    private void handleVisibilityChange(String param) {
        try {
            // Only the exact string "1" shows the menu. "0", any other text, or null hides it with
            // GONE, which also removes its space from the layout.
            boolean visible = "1".equals(param);
            TaskExecutor.getExecutor().post(() -> {
                setMenuVisible(visible);
            });
        } catch (Exception ignored) {
        }
    }

    private void setMenuVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Paints every button from the two maps. For headers, paragraph, lists and indents, disabled
     * wins over highlighted. Insert items only ever get the disabled or normal look. Bold to
     * strikethrough and sizes only get the checked look.
     */
    private void refreshStyleState() {
        if (binding == null) {
            return;
        }
        applyCheckedStyle(binding.htmlB, isHighlighted("bold"));
        applyCheckedStyle(binding.htmlI, isHighlighted("italic"));
        applyCheckedStyle(binding.htmlU, isHighlighted("underline"));
        applyCheckedStyle(binding.htmlS, isHighlighted("through"));

        if (isDisabled("header1")) {
            applyDisabledStyle(binding.htmlH1, true);
        } else {
            applyCheckedStyle(binding.htmlH1, isHighlighted("header1"));
        }
        if (isDisabled("header2")) {
            applyDisabledStyle(binding.htmlH2, true);
        } else {
            applyCheckedStyle(binding.htmlH2, isHighlighted("header2"));
        }
        if (isDisabled("header3")) {
            applyDisabledStyle(binding.htmlH3, true);
        } else {
            applyCheckedStyle(binding.htmlH3, isHighlighted("header3"));
        }
        if (isDisabled("header4")) {
            applyDisabledStyle(binding.htmlH4, true);
        } else {
            applyCheckedStyle(binding.htmlH4, isHighlighted("header4"));
        }
        if (isDisabled("paragraph")) {
            applyDisabledStyle(binding.htmlContent, true);
        } else {
            applyCheckedStyle(binding.htmlContent, isHighlighted("paragraph"));
        }
        // Each size button reflects its own key, so several can look checked at once if the editor
        // reports several.
        applyCheckedStyle(binding.html48, isHighlighted("fontSize48"));
        applyCheckedStyle(binding.html42, isHighlighted("fontSize42"));
        applyCheckedStyle(binding.html36, isHighlighted("fontSize36"));
        applyCheckedStyle(binding.html30, isHighlighted("fontSize30"));
        applyCheckedStyle(binding.html24, isHighlighted("fontSize24"));
        // Colour swatches swap between a plain drawable and its _sel drawable instead of using
        // applyCheckedStyle, so they keep their own swatch background.
        binding.htmlColorBlack.setBackgroundResource(isHighlighted("fontColor252525") ? R.drawable.html_black_90_sel : R.drawable.html_black_90);
        binding.htmlColorRed.setBackgroundResource(isHighlighted("fontColorff0000") ? R.drawable.html_ff0000_90_sel : R.drawable.html_ff0000_90);
        binding.htmlColorYellow.setBackgroundResource(isHighlighted("fontColorffc000") ? R.drawable.html_ffc000_90_sel : R.drawable.html_ffc000_90);
        binding.htmlColorLGreen.setBackgroundResource(isHighlighted("fontColor92d050") ? R.drawable.html_92d050_90_sel : R.drawable.html_92d050_90);
        binding.htmlColorGreen.setBackgroundResource(isHighlighted("fontColor00b050") ? R.drawable.html_00b050_90_sel : R.drawable.html_00b050_90);
        // The clear-background button has no swatch and toggles between a rounded outline shape
        // and a transparent background.
        binding.htmlBackground.setBackgroundResource(isHighlighted("clearFontbgColor") ? R.drawable.shape_trans_e3e3e3_5 : R.color.transparent);
        binding.htmlBackgroundLGreen.setBackgroundResource(isHighlighted("fontbgColord4fe7f") ? R.drawable.html_d4fe7f_5_sel : R.drawable.html_d4fe7f_5);
        binding.htmlBackgroundPink.setBackgroundResource(isHighlighted("fontbgColorffb8b8") ? R.drawable.html_ffb8b8_5_sel : R.drawable.html_ffb8b8_5);
        binding.htmlBackgroundPur.setBackgroundResource(isHighlighted("fontbgColorc9ccff") ? R.drawable.html_c9ccff_5_sel : R.drawable.html_c9ccff_5);
        binding.htmlBackgroundBlue.setBackgroundResource(isHighlighted("fontbgColorc2e2ff") ? R.drawable.html_c2e2ff_5_sel : R.drawable.html_c2e2ff_5);
        applyCheckedStyle(binding.htmlLeft, isHighlighted("justifyLeft"));
        applyCheckedStyle(binding.htmlCenter, isHighlighted("justifyCenter"));
        applyCheckedStyle(binding.htmlRight, isHighlighted("justifyRight"));
        applyCheckedStyle(binding.htmlAvg, isHighlighted("justifyJustify"));
        // One key governs both list buttons here: when bulletedList is disabled, the numbered-list
        // button is greyed too, whatever numberedList says.
        if (isDisabled("bulletedList")) {
            applyDisabledStyle(binding.htmlPoint, true);
            applyDisabledStyle(binding.htmlNumber, true);
        } else {
            applyCheckedStyle(binding.htmlPoint, isHighlighted("bulletedList"));
            applyCheckedStyle(binding.htmlNumber, isHighlighted("numberedList"));
        }
        if (isDisabled("indent")) {
            applyDisabledStyle(binding.htmlIndentLeft, true);
        } else {
            applyCheckedStyle(binding.htmlIndentLeft, isHighlighted("indent"));
        }
        if (isDisabled("delIndent")) {
            applyDisabledStyle(binding.htmlIndentRight, true);
        } else {
            applyCheckedStyle(binding.htmlIndentRight, isHighlighted("delIndent"));
        }
        // Passing false restores the normal look, so these lines also re-enable items on each
        // refresh. The text and icon views of each item follow the same key.
        applyDisabledStyle(binding.htmlForm,isDisabled("insertTable"));
        applyDisabledStyle(binding.htmlFormIcon,isDisabled("insertTable"));
        applyDisabledStyle(binding.htmlAudio,isDisabled("audioSelect"));
        applyDisabledStyle(binding.htmlAudioIcon,isDisabled("audioSelect"));
        applyDisabledStyle(binding.htmlLink,isDisabled("insertLink"));
        applyDisabledStyle(binding.htmlLinkIcon,isDisabled("insertLink"));
        applyDisabledStyle(binding.htmlEnclosure,isDisabled("uploadFile"));
        applyDisabledStyle(binding.htmlEnclosureIcon,isDisabled("uploadFile"));
        applyDisabledStyle(binding.htmlOcr,isDisabled("ocrTotext"));
        applyDisabledStyle(binding.htmlOcrIcon,isDisabled("ocrTotext"));
        applyDisabledStyle(binding.htmlQuote,isDisabled("blockquote"));
        applyDisabledStyle(binding.htmlQuoteIcon,isDisabled("blockquote"));
        applyDisabledStyle(binding.htmlLine,isDisabled("divider"));
        applyDisabledStyle(binding.htmlLineIcon,isDisabled("divider"));
    }

    /**
     * The checked look is a rounded highlight background plus a colour on the text, or a tint on
     * an image's drawable. A view that is neither TextView nor ImageView only gets the background.
     */
    private void applyCheckedStyle(View view, boolean applied) {
        if (applied) {
            view.setBackgroundResource(R.drawable.shape_ebf8ec_5);
        } else {
            view.setBackgroundResource(R.color.transparent);
        }
        if(view instanceof TextView){
            if(applied){
                ((TextView) view).setTextColor(ContextCompat.getColor(context,R.color.color_60b685));
            }else{
                ((TextView) view).setTextColor(ContextCompat.getColor(context,R.color.color_252525));
            }
        } else if (view instanceof ImageView) {
            if(applied){
                ((ImageView) view).getDrawable().setTint(ContextCompat.getColor(context,R.color.color_60b685));
            }else{
                ((ImageView) view).getDrawable().setTint(ContextCompat.getColor(context,R.color.black));
            }
        }
    }

    /**
     * Always clears the background, so it also removes any checked highlight. Passing true greys
     * the content; passing false restores the default text colour or tint.
     */
    private void applyDisabledStyle(View view, boolean disabled) {
        view.setBackgroundResource(R.color.transparent);
        if(view instanceof TextView){
            if(disabled){
                ((TextView) view).setTextColor(ContextCompat.getColor(context,R.color.color_999999));
            }else{
                ((TextView) view).setTextColor(ContextCompat.getColor(context,R.color.color_252525));
            }
        } else if (view instanceof ImageView) {
            if(disabled){
                ((ImageView) view).getDrawable().setTint(ContextCompat.getColor(context,R.color.color_999999));
            }else{
                ((ImageView) view).getDrawable().setTint(ContextCompat.getColor(context,R.color.black));
            }
        }
    }

    /**
     * Types 1, 2 and 3 each toggle their own panel, close the other two, and swap the three
     * toolbar icons to match. Type 0 and any other value close all three. Example: showPanel(1)
     * with the text panel hidden opens it and shows html_a_sel; a second showPanel(1) hides it
     * again.
     */
    public void showPanel(int type) {
        switch (type) {
            case 1:
                binding.menuDrawerRoot.setVisibility(View.GONE);
                binding.menuInsertRoot.setVisibility(View.GONE);
                binding.htmlDrawer.setImageResource(R.drawable.html_drawer);
                binding.htmlInsert.setImageResource(R.drawable.html_insert);
                if (binding.menuARoot.getVisibility() == View.GONE) {
                    binding.menuARoot.setVisibility(View.VISIBLE);
                    binding.htmlA.setImageResource(R.drawable.html_a_sel);
                } else {
                    binding.menuARoot.setVisibility(View.GONE);
                    binding.htmlA.setImageResource(R.drawable.html_a);
                }
                break;
            case 2:
                binding.menuARoot.setVisibility(View.GONE);
                binding.menuInsertRoot.setVisibility(View.GONE);
                binding.htmlA.setImageResource(R.drawable.html_a);
                binding.htmlInsert.setImageResource(R.drawable.html_insert);
                if (binding.menuDrawerRoot.getVisibility() == View.GONE) {
                    binding.menuDrawerRoot.setVisibility(View.VISIBLE);
                    binding.htmlDrawer.setImageResource(R.drawable.html_drawer_sel);
                } else {
                    binding.menuDrawerRoot.setVisibility(View.GONE);
                    binding.htmlDrawer.setImageResource(R.drawable.html_drawer);
                }
                break;
            case 3:
                binding.menuARoot.setVisibility(View.GONE);
                binding.menuDrawerRoot.setVisibility(View.GONE);
                binding.htmlA.setImageResource(R.drawable.html_a);
                binding.htmlDrawer.setImageResource(R.drawable.html_drawer);
                if (binding.menuInsertRoot.getVisibility() == View.GONE) {
                    binding.menuInsertRoot.setVisibility(View.VISIBLE);
                    binding.htmlInsert.setImageResource(R.drawable.html_insert_sel);
                } else {
                    binding.menuInsertRoot.setVisibility(View.GONE);
                    binding.htmlInsert.setImageResource(R.drawable.html_insert);
                }
                break;
            case 0:
            default:
                binding.menuARoot.setVisibility(View.GONE);
                binding.menuDrawerRoot.setVisibility(View.GONE);
                binding.menuInsertRoot.setVisibility(View.GONE);
                binding.htmlA.setImageResource(R.drawable.html_a);
                binding.htmlDrawer.setImageResource(R.drawable.html_drawer);
                binding.htmlInsert.setImageResource(R.drawable.html_insert);
                break;
        }
        // The listener is told after every call, even when nothing changed, such as showPanel(0)
        // with all panels already closed.
        notifyPanelVisibility();
    }

    private void notifyPanelVisibility() {
        if (uiChangeListener != null) {
            // Computed from the panels' actual visibility after the change, so it reads true if
            // any one of the three is open.
            boolean panelOpen = binding.menuARoot.getVisibility() == View.VISIBLE
                    || binding.menuDrawerRoot.getVisibility() == View.VISIBLE
                    || binding.menuInsertRoot.getVisibility() == View.VISIBLE;
            uiChangeListener.onPanelVisibilityChanged(panelOpen);
        }
    }

    /**
     * Must be called before any button tap, because most handlers use the tool without a null
     * check.
     */
    public void setHtmlEditorTool(HtmlEditorTool htmlEditorTool) {
        this.htmlEditorTool = htmlEditorTool;
    }

    public void setKeyBoardShowing(boolean keyBoardShowing) {
        this.keyBoardShowing = keyBoardShowing;
        // A shown keyboard closes all panels through showPanel(0), which also notifies the
        // listener. A hidden keyboard leaves the panels as they are.
        if(this.keyBoardShowing){
            showPanel(0);
        }
        // The keyboard button icon always follows the new flag, in both directions.
        if(this.keyBoardShowing){
            binding.htmlKeyb.setImageResource(R.drawable.html_keyb_down);
        }else{
            binding.htmlKeyb.setImageResource(R.drawable.html_keyb_up);
        }
    }

    /**
     * The object is held by reference and its flags are written in place by the handlers. It must
     * be set before taps on list, indent, alignment, insert, header, size or colour buttons.
     */
    public void setModifyInfo(ModifyInfo modifyInfo){
        this.modifyInfo = modifyInfo;
    }

    public void setUIChangeListener(UIChangeListener listener) {
        this.uiChangeListener = listener;
    }

    /**
     * Receives whether any sub-panel is open after each showPanel call, including the calls made
     * from the click handlers and setKeyBoardShowing.
     */
    public interface UIChangeListener {
        void onPanelVisibilityChanged(boolean visible);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The inflated children stay in this view, so they are bound again after a reattach.
        if (binding == null) {
            binding = HtmlMenuBinding.bind(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Released so a late posted refresh can detect the detached state; showPanel and
        // setKeyBoardShowing still dereference binding and must not be called until reattached.
        binding = null;
    }
}
