/*
 * String constants for editor action keys, grouped by font size, font colour, background colour,
 * block format, alignment, insert actions, inline styles, lists and indentation. Values are
 * exact-case keys, and several differ from their constant names in case or spelling, so
 * comparisons must use the constant rather than a retyped name.
 */
package com.dorrivo.notes.view.create.editor.bean;

public class HtmlKey {

    public static final String FONT_SIZE_24 = "fontSize24";
    public static final String FONT_SIZE_30 = "fontSize30";
    public static final String FONT_SIZE_36 = "fontSize36";
    public static final String FONT_SIZE_42 = "fontSize42";
    public static final String FONT_SIZE_48 = "fontSize48";

    public static final String FONT_COLOR_252525 = "fontColor252525";
    /**
     * Suffixes in the values are lower case even where the constant name is upper case.
     */
    public static final String FONT_COLOR_FF0000 = "fontColorff0000";
    public static final String FONT_COLOR_FFC000 = "fontColorffc000";
    public static final String FONT_COLOR_92D050 = "fontColor92d050";
    public static final String FONT_COLOR_00B050 = "fontColor00b050";

    /**
     * Background keys spell "fontbg" in lower case, and the clear key follows the same spelling.
     */
    public static final String FONT_BG_COLOR_D4FE7F = "fontbgColord4fe7f";
    public static final String FONT_BG_COLOR_FFB8B8 = "fontbgColorffb8b8";
    public static final String FONT_BG_COLOR_C2E2FF = "fontbgColorc2e2ff";
    public static final String FONT_BG_COLOR_C9CCFF = "fontbgColorc9ccff";
    public static final String CLEAR_FONT_BG_COLOR = "clearFontbgColor";

    public static final String PARAGRAPH = "paragraph";
    public static final String HEADER1 = "header1";
    public static final String HEADER2 = "header2";
    public static final String HEADER3 = "header3";
    public static final String HEADER4 = "header4";
    /**
     * The value is all lower case with no separator, unlike the constant name.
     */
    public static final String BLOCK_QUOTE = "blockquote";

    /**
     * Each alignment key carries the "justify" prefix, including justifyJustify.
     */
    public static final String JUSTIFY_LEFT = "justifyLeft";
    public static final String JUSTIFY_CENTER = "justifyCenter";
    public static final String JUSTIFY_RIGHT = "justifyRight";
    public static final String JUSTIFY_JUSTIFY = "justifyJustify";

    public static final String INSERT_LINK = "insertLink";
    public static final String IMAGE_SELECT = "imageSelect";
    public static final String VIDEO_SELECT = "videoSelect";
    public static final String AUDIO_SELECT = "audioSelect";
    public static final String UPLOAD_FILE = "uploadFile";
    /**
     * The value's "Totext" casing differs from the constant name.
     */
    public static final String OCR_TO_TEXT = "ocrTotext";
    public static final String INSERT_TABLE = "insertTable";
    public static final String DIVIDER = "divider";

    public static final String BOLD = "bold";
    public static final String ITALIC = "italic";
    public static final String UNDERLINE = "underline";
    public static final String THROUGH = "through";

    public static final String NUMBERED_LIST = "numberedList";
    public static final String BULLETED_LIST = "bulletedList";

    public static final String INDENT = "indent";
    public static final String DEL_INDENT = "delIndent";

}
