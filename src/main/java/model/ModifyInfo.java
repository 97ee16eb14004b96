/*
 * Collects one flag per kind of edit. Any code holding the shared instance sets the matching flag,
 * and isUnchanged reports whether none were set.
 */
package model;

/**
 * What the user changed on the create/edit screen since it opened; the screen, its editor menu,
 * the editor bridge and the view model share one instance.
 */
public class ModifyInfo {
    public boolean contentChanged;
    public boolean titleChanged;
    public boolean tagChanged;
    public boolean topChanged;
    public boolean parentChanged;
    public boolean copied;
    public boolean timeChanged;
    public boolean noticeTimeChanged;
    public boolean priorityChanged;
    public boolean dateClicked;
    public boolean dateTextChanged;
    public boolean insertChanged;
    public boolean formatChanged;
    public boolean textStyleChanged;
    public boolean imageInserted;
    public boolean videoInserted;
    public boolean fileInserted;

    /**
     * True only while all seventeen flags are false, so a single flag, even dateClicked with no
     * real edit, counts the screen as changed. Any new flag has to be added to this expression, or
     * it will never count.
     */
    public boolean isUnchanged() {
        return !(contentChanged || titleChanged || tagChanged || topChanged || parentChanged || copied
                || timeChanged || noticeTimeChanged || priorityChanged || dateClicked || dateTextChanged
                || insertChanged || formatChanged || textStyleChanged
                || imageInserted || videoInserted || fileInserted);
    }
}
