/*
 * Stores a copy of a note's field values so later values can be compared against it, either for
 * title, content and directory alone or for every field including tags.
 */
package app.note.model;

import java.util.List;
import java.util.Objects;

import app.ui2.CollectionUtils;

public class NoteSnapshot {
    public String title;
    public String content;
    public long contentWords;
    public String directoryId;
    public String time;
    public int priority;
    public int remind;
    public List<String> tags;
    public int rate;
    public boolean setTop;
    public int completion;

    /**  基本信息(标题、内容、文件夹)改变 */
    public boolean isBasicChanged(String title, String content, String directoryId) {
        // Objects.equals treats two nulls as equal, so a null stored title against a null argument
        // does not count as a change.
        return !Objects.equals(this.title, title) ||
                !Objects.equals(this.content, content) ||
                !Objects.equals(this.directoryId, directoryId);
    }

    public boolean isSameAs(String title, String content, long contentWords, String directoryId, String time, int priority, int remind, int rate, List<String> tags, boolean setTop, int completion) {
        // When CollectionUtils.isEmpty reports both tag lists empty, they count as equal and only
        // the other fields decide; otherwise both must be non-null, the same size, and every
        // stored tag must appear in the given list, so order is ignored and [a, b] matches [b, a].
        if(CollectionUtils.isEmpty(this.tags) && CollectionUtils.isEmpty(tags)) {

        }
        else if( this.tags == null || tags == null || this.tags.size() != tags.size() ||  this.tags.stream().anyMatch(tag -> !tags.contains(tag))) {
            return false;
        }
        return Objects.equals(this.title, title) &&
                Objects.equals(this.content, content) &&
                this.contentWords == contentWords &&
                Objects.equals(this.directoryId, directoryId) &&
                Objects.equals(this.time, time) &&
                this.priority == priority &&
                this.remind == remind &&
                this.rate == rate &&
                this.setTop == setTop &&
                this.completion == completion;
    }
}
