/*
 * A plain mutable holder in which several setter and getter names map to the same field. The
 * title, the alternate title and both icons each have more than one setter, so whichever setter
 * ran last decides the value. The checked state drives hasSubTitle, and getStrId returns what
 * setKey stored. Nothing is validated, so unset text fields stay null and unset numbers stay 0.
 */
package model;

/**
 * One choice of a choice popup: a title and icon, with an alternate title and icon shown while the
 * choice is checked (e.g. "sticky" / "cancel sticky"), an optional arrow, and the id, key, type and
 * value the caller uses to tell choices apart.
 */
public class BottomChoiceItem {

    private int id;
    /**
     * Written only by setKey.
     */
    private String strId;
    private int type;
    private int value;
    /**
     * setTitle, setName, setText and setLabel all write this one field, and getTitle, getName and
     * getText all read it.
     */
    private String title;
    private int icon;
    /**
     * Written by both setAltTitle and setCheckedTitle.
     */
    private String subTitle;
    /**
     * Written by both setAltIcon and setCheckedIconRes.
     */
    private int subIcon;
    private boolean checked;
    private boolean arrowVisible;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /** The id of choices that stand for records with text ids. */
    public String getStrId() {
        return strId;
    }

    public void setKey(String strId) {
        this.strId = strId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return title;
    }

    public void setName(String name) {
        this.title = name;
    }

    public String getText() {
        return title;
    }

    public void setText(String text) {
        this.title = text;
    }

    public void setLabel(String label) {
        this.title = label;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    /**
     * Same effect as setIcon.
     */
    public void setIconRes(int icon) {
        this.icon = icon;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setAltTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setCheckedTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public int getSubIcon() {
        return subIcon;
    }

    public void setAltIcon(int subIcon) {
        this.subIcon = subIcon;
    }

    public void setCheckedIconRes(int subIcon) {
        this.subIcon = subIcon;
    }

    /** True while checked: the popup then shows the alternate title and icon. */
    public boolean hasSubTitle() {
        // Looks only at checked, not at subTitle, so an unchecked item that has an alternate title
        // still returns false.
        return checked;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isArrowVisible() {
        return arrowVisible;
    }

    public void setArrow(boolean arrowVisible) {
        this.arrowVisible = arrowVisible;
    }
}
