/*
 * Keeps a raw rich string (richText) next to the displayed text, where mention and topic items are
 * shown as spans, and keeps the two in step. Typed edits arrive in onTextChanged, are mapped to
 * raw offsets through toRichIndex, and are written into richText. refreshSpans then re-parses the
 * span lists and rebuilds the display. Programmatic edits go the other way: insertRichText,
 * replaceSelection, replaceLastChar and setRichText change richText and call applyRichText, which
 * sets suppressTextChange so the resulting onTextChanged does not write the change a second time.
 * Selections are snapped out of span interiors, and backspace at a span's end removes the whole
 * span.
 */
package net.evmedor.androidbaseconfig.widget.rich;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import parser.MentionParser;
import parser.TopicParser;

import richtext.RichItem;
import richtext.RichTextHelper;

import java.util.ArrayList;
import java.util.List;

import net.evmedor.androidbaseconfig.widget.edittext.MyEditText;

/**
 * 支持富文本片段（话题、@等）的编辑框
 */
public class RichEditText extends MyEditText implements View.OnKeyListener {
    /**
     * 保存的选中位置
     */
    public int                    selStart;
    /**
     * Together with selStart, this is the last pair applied by setSnappedSelection; it is compared
     * against each new selection so that a repeated pair is ignored.
     */
    public int                    selEnd;
    /**
     * 保存的文本
     */
    public StringBuilder          richText;
    /**
     * 原始富文本中的片段位置
     */
    public List<RichItem>  plainSpans;
    /**
     * cache in editor
     */
    public List<RichItem>  spans;

    /**
     * 是否推翻之前改变
     */
    public boolean                suppressTextChange;

    /**
     * Invoked from onTextChanged when exactly one character is inserted and that character is '@'.
     */
    public OnInputAtCharListener  inputAtCharListener;
    /**
     * Invoked from onKey when backspace removes a span whose end matches the end of TopicParser's
     * topic item.
     */
    public OnDeleteTopicListener  deleteTopicListener;
    /**
     * 是否跳过setText的onTextChanged事件
     */
    public boolean                skipNextTextChange;

    /**
     * Plain copy of the displayed text, refreshed in onTextChanged; onKey and snapToSpanBoundary
     * read it. The change swallowed through skipNextTextChange does not update it.
     */
    public String                 text   = "";

    public RichEditText(Context context) {
        super(context);
        init();
    }

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RichEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Fields are only assigned after the superclass constructor returns, so text callbacks during
     * construction see richText and spans as null; onTextChanged and toRichIndex check for that.
     */
    private void init() {
        richText = new StringBuilder();
        spans = new ArrayList<>();
        plainSpans = new ArrayList<>();
        setOnKeyListener(this);
    }

    /**
     * The new colored text goes in front of whatever hint is already set, so repeated calls stack.
     * For example, hint "Say something" plus "#Tag " gives "#Tag Say something" with only the
     * first five characters colored.
     */
    public final void prependColoredHint(String hintString, int hintColor) {
        if (TextUtils.isEmpty(hintString)) return;
        SpannableStringBuilder builder = new SpannableStringBuilder();

        SpannableString spanHint = new SpannableString(hintString);
        spanHint.setSpan(new ForegroundColorSpan(hintColor), 0, hintString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(spanHint);
        if (getHint() != null) builder.append(getHint());
        setHint(builder);
    }

    public void setHintWithColor(String hintString, int hintColor) {
        prependColoredHint(hintString, hintColor);
    }

    /**
     * 插入富文本
     */
    public void insertRichText(String text) {
        // The cursor is placed at the display length of the inserted text, counted from index 0,
        // and not relative to where the text was inserted.
        String richContent = TopicParser.getInstance().insert(richText.toString(), text);
        applyRichText(richContent, RichTextHelper.getInstance().getDisplayText(text).length());
    }

    /**
     * 检查选区结束位置是否在某个片段的起点
     */
    public final boolean isCursorAtSpanEnd() {
        // Compares the selection end with each span's start, so this is true when the cursor sits
        // just before a span.
        int editTextSelectionStart = getSelectionEnd();
        for (RichItem richSpan : spans) {
            if (richSpan.getStart() == editTextSelectionStart) return true;
        }
        return false;
    }

    /**
     * 若位置落在片段内部，返回离它最近的片段边界，否则返回-1
     */
    public final int snapToSpanBoundary(int selectionIndex) {
        // Returns -1 on empty text, which callers treat as "keep the position as is".
        if (TextUtils.isEmpty(text)) return -1;
        for (RichItem richSpan : spans) {
            // For the first span only: if the position lies before its end and the parsed raw text
            // has a topic, the position is pushed to that span's end, so nothing can be placed
            // before or inside it.
            if (spans.indexOf(richSpan) == 0 && selectionIndex < richSpan.getEnd()) {
                TopicParser.getInstance().parse(richText.toString());
                if (TopicParser.getInstance().getTopic() != null) {
                    return richSpan.getEnd();
                }
            }
            // The early break relies on spans being ordered by start; a span starting at or after
            // the position cannot contain it.
            if (richSpan.getStart() >= selectionIndex) {
                break;
            } else if (richSpan.getEnd() > selectionIndex) {
                // Rounds to the nearer edge, and a tie goes to the start. For a span 3..9,
                // position 5 gives 2 <= 4 and snaps to 3; position 7 gives 4 > 2 and snaps to 9.
                if (selectionIndex - richSpan.getStart() <= richSpan.getEnd() - selectionIndex) {
                    return richSpan.getStart();
                } else {
                    return richSpan.getEnd();
                }
            }
        }
        return -1;
    }

    /**
     * 将编辑框中的位置换算为富文本中的位置
     */
    public final int toRichIndex(int selectionIndex) {
        // Adds the raw-minus-display length difference of the last span that starts before the
        // position, and assumes the i-th entry of plainSpans matches the i-th entry of spans. For
        // a span shown at 0..5 but stored at 0..12, display index 7 maps to 7 + 12 - 5 = 14.
        if (spans == null || spans.size() == 0) return selectionIndex;
        int textIndex = selectionIndex;
        for (int i = 0; i < spans.size(); i++) {
            if (selectionIndex > spans.get(i).getStart()) {
                textIndex = selectionIndex + plainSpans.get(i).getEnd() - spans.get(i).getEnd();
            } else {
                break;
            }
        }
        return textIndex;
    }

    /**
     * 取得富文本，供保存用
     */
    public String getRichText() {
        return richText.toString();
    }

    /**
     * 用输入内容替换当前选中的内容
     */
    public void replaceSelection(String s) {
        // check at input max
        int maxInput = 0;
        // Takes the limit from the first LengthFilter; 0 means no limit was found.
        for (InputFilter inputFilter :
                getFilters()) {
            if (inputFilter instanceof InputFilter.LengthFilter) {
                maxInput = ((InputFilter.LengthFilter) inputFilter).getMax();
                break;
            }
        }
        // The limit is checked against the raw text length, not the displayed length; input that
        // would exceed it is dropped whole.
        if (maxInput != 0 && richText.length() + s.length() > maxInput) return;

        int iStart = toRichIndex(getSelectionStart());
        int iEnd = toRichIndex(getSelectionEnd());
        richText.replace(iStart, iEnd, s);
        // The selection start is read before applyRichText replaces the text, so the cursor lands
        // right after the displayed form of s.
        applyRichText(richText.toString(), getSelectionStart() + RichTextHelper.getInstance().getDisplayText(s).length());
    }

    /**
     * 更新spans数据
     */
    public final void refreshSpans(boolean replaceText) {
        // Captured before the lists are cleared, so the display is only rebuilt if spans existed
        // before this refresh.
        boolean isSpansEmpty = spans.size() > 0 ? false : true;
        MentionParser.getInstance().parse(richText.toString());
        TopicParser.getInstance().parse(richText.toString());
        spans.clear();
        spans.addAll(RichTextHelper.getInstance().parseRichItems(getContext(), richText.toString()));
        plainSpans.clear();
        plainSpans.addAll(RichTextHelper.getInstance().parseRawItems(richText.toString()));
        // Rebuilds the display from richText when replaceText is set; applyRichText passes false
        // because it has just set the same text itself.
        if (replaceText && !isSpansEmpty) {
            SpannableStringBuilder stringBuilder = RichTextHelper.getInstance().buildSpannable(getContext(), richText.toString());
            int position = getSelectionStart();
            // Makes onTextChanged ignore this setText, which would otherwise be mirrored into
            // richText again and start another refresh.
            skipNextTextChange = true;
            setText(stringBuilder);
            setSelection(position);
        }
    }

    /**
     * 将光标之前的输入字符替换
     */
    public void replaceLastChar(String s) {
        // check At input Max
        int maxAt = 0;
        for (InputFilter inputFilter :
                getFilters()) {
            if (inputFilter instanceof InputFilter.LengthFilter) {
                maxAt = ((InputFilter.LengthFilter) inputFilter).getMax();
                break;
            }
        }
        // The minus 1 accounts for the single character that s replaces.
        if (maxAt != 0 && richText.length() + s.length() - 1 > maxAt) return;

        // Replaces the one raw character just before the cursor, for example a typed '@', with s.
        int selectStart = toRichIndex(getSelectionEnd());
        richText.replace(selectStart - 1, selectStart, s);
        applyRichText(richText.toString(), getSelectionStart() - 1 + RichTextHelper.getInstance().getDisplayText(s).length());
    }

    /**
     * 设置不能在片段的中间
     *
     * @param start 开始位置
     * @param end   结束为止
     */
    public final void setSnappedSelection(int start, int end) {
        // setSelection below calls onSelectionChanged again with the snapped pair, which then
        // equals the saved pair and returns here, ending the recursion.
        if (start == selStart && end == selEnd) return;
        int newSelectionStart = snapToSpanBoundary(start);
        // Each end is snapped on its own, so a selection covering a span's interior widens or
        // shrinks to that span's edges.
        if (newSelectionStart == -1) newSelectionStart = start;
        int newSelectionEnd = snapToSpanBoundary(end);
        if (newSelectionEnd == -1) newSelectionEnd = end;

        selStart = newSelectionStart;
        selEnd = newSelectionEnd;
        setSelection(newSelectionStart, newSelectionEnd);
    }

    /**
     * 设置指定大小的hint
     */
    public void setHintWithSize(String hintString, int sizeMax) {
        if (TextUtils.isEmpty(hintString)) return;
        SpannableString span = new SpannableString(hintString);
        span.setSpan(new AbsoluteSizeSpan(sizeMax, true), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannedString ss = new SpannedString(span);
        setHint(ss);
    }

    /**
     * 在提示语前添加小图标
     */
    public void setHintWithImage(int rid, String hintString) {
        // 前置空格用于放置图标
        String str = "    " + hintString;
        SpannableString span = new SpannableString(str);

        // The icon is a square whose side is the text size plus 8 pixels; the image span covers
        // index 1, the second of the four leading spaces.
        int imgSide = (int) getTextSize() + 8;
        Bitmap bmpIcon = BitmapFactory.decodeResource(getContext().getResources(), rid);
        Bitmap bmpResized = Bitmap.createScaledBitmap(bmpIcon, imgSide, imgSide, true);
        // The unscaled bitmap is released only when scaling produced a separate bitmap.
        if (bmpResized != bmpIcon) bmpIcon.recycle();
        Context context = getContext();
        ImageSpan imgSpan = new ImageSpan(context, bmpResized);
        span.setSpan(imgSpan, 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setHint(span);
    }

    /**
     * 应用富文本内容到编辑框，并设置光标位置
     *
     * @param hotIndex 光标位置，越界时放到末尾
     */
    public final void applyRichText(String text, int hotIndex) {
        // The raw buffer is updated first. The flag stops the onTextChanged fired by setText from
        // editing richText again, and onTextChanged clears it once it runs.
        suppressTextChange = true;
        richText.delete(0, richText.length());
        richText.append(text);
        SpannableStringBuilder strBuilder = RichTextHelper.getInstance().buildSpannable(getContext(), richText.toString());
        setText(strBuilder);
        refreshSpans(false);
        // Any hotIndex that is negative or not below the displayed length puts the cursor at the
        // end; setRichText relies on this by passing -1.
        if (hotIndex >= 0 && hotIndex < strBuilder.length()) {
            setSelection(hotIndex);
        } else {
            setSelection(strBuilder.length());
        }
    }

    /**
     * 检查光标是否在某个片段的末尾
     */
    public boolean isCursorAtSpanStart() {
        // Compares the selection start with each span's end, so this is true when the cursor sits
        // just after a span; onKey uses it to detect backspace over a span.
        int editTextSelectionStart = getSelectionStart();
        for (RichItem richSpan : spans) {
            if (richSpan.getEnd() == editTextSelectionStart)
                return true;
        }
        return false;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only a collapsed cursor directly after a span qualifies; other backspaces fall through
        // to normal editing via onTextChanged.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                && isCursorAtSpanStart() && getSelectionStart() == getSelectionEnd()) {
            // 当对片段进行删除时
            // 1.找到选中中的片段
            // 2.判断当前选中的是否为话题
            // 3.进入删除逻辑
            int editTextSelectionStart = getSelectionStart();
            int lengthToIgnore = 1;
            // Display text before the cursor; its length equals the cursor position.
            String editTextRaw = text.substring(0, editTextSelectionStart);
            for (RichItem richSpan : spans) {
                if (richSpan.getEnd() == editTextSelectionStart) {
                    // The whole displayed length of the span is deleted, not one character.
                    lengthToIgnore = richSpan.getText().length();
                    // check if the span will be removed is a topic
                    if (deleteTopicListener != null) {
                        RichItem topic = TopicParser.getInstance().getTopicItem();
                        if (topic != null && topic.getEnd() == richSpan.getEnd()) {
                            deleteTopicListener.onDeleteTopic();
                        }
                    }
                    break;
                }
            }
            clearFocus();
            requestFocus();
            // Maps the span's display range to raw offsets. For a span shown at 4..9 and stored at
            // 4..16, iStart = toRichIndex(4) = 4 and iEnd = 9 + 16 - 9 = 16, so raw 4..16 is
            // removed.
            int iStart = toRichIndex(editTextRaw.length() - lengthToIgnore);
            int iEnd = toRichIndex(editTextRaw.length());
            // 从富文本中删除该片段
            richText.replace(iStart, iEnd, "");
            // 重新计算光标位置
            int newSelectionStart = -1;
            // Uses spans from before the deletion, so the cursor moves to the removed span's
            // start; with no match it stays -1, and applyRichText then puts it at the end.
            for (RichItem richSpan : spans) {
                if (richSpan.getEnd() == editTextSelectionStart) {
                    newSelectionStart = editTextSelectionStart - richSpan.getText().length();
                    break;
                }
            }
            applyRichText(richText.toString(), newSelectionStart);
            // Consuming the key stops the default handling from also deleting a character.
            return true;
        }
        return false;
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        try {
            // Snaps first so the superclass is told about the reported range; any exception is
            // printed and swallowed.
            setSnappedSelection(selStart, selEnd);
            super.onSelectionChanged(selStart, selEnd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // One-shot skip set by refreshSpans; the flag is cleared here so the next real edit is
        // processed.
        if (skipNextTextChange) {
            skipNextTextChange = false;
            return;
        }
        // 输入@时通知监听
        if (lengthAfter == 1 && inputAtCharListener != null
                && text.toString().charAt(start) == '@') {
            inputAtCharListener.onInputAtChar();
        }
        this.text = text.toString();
        if (!suppressTextChange && richText != null) {
            // Both ends of the replaced display range are mapped to raw offsets. The new
            // characters are taken from the display text and inserted at the raw start.
            int richStart = toRichIndex(start);
            int richLength = toRichIndex(start + lengthBefore);
            //删除文本的情况
            if (lengthBefore != 0 && lengthAfter == 0) {
                richText.replace(richStart, richLength, "");
            } else {
                String value = text.toString().substring(start, start + lengthAfter);
                if (lengthBefore != 0) {
                    richText.replace(richStart, richLength, value);
                } else {
                    richText.insert(richStart, value);
                }
            }
            // Re-parses spans after the raw text changed and rebuilds the display if spans already
            // existed.
            refreshSpans(true);
        }
        // Reset on every call, so suppression set by applyRichText lasts for exactly one text
        // change.
        suppressTextChange = false;
    }

    public void setOnDeleteTopicListener(OnDeleteTopicListener listener) {
        this.deleteTopicListener = listener;
    }

    public void setOnInputAtCharListener(OnInputAtCharListener listener) {
        this.inputAtCharListener = listener;
    }

    /**
     * 设置富文本
     * 从外部填入新的富文本内容时调用
     */
    public void setRichText(String text) {
        applyRichText(text, -1);
    }

    @Override
    public void setSelection(int start, int stop) {
        // Requests that start below 0 or stop past the text length are ignored instead of reaching
        // the superclass.
        if (start >= 0 && stop <= getText().toString().length()) {
            super.setSelection(start, stop);
        }
    }

    @Override
    public void setSelection(int index) {
        // Only negative indexes are filtered here; the upper bound is left to the superclass.
        if (index >= 0) {
            super.setSelection(index);
        }
    }

    public interface OnDeleteTopicListener {
        /**
         * 当删除topic时的回调
         */
        void onDeleteTopic();
    }

    /**
     * 输入@字符的回调
     */
    public interface OnInputAtCharListener {
        void onInputAtChar();
    }
}
