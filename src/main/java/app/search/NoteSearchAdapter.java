/*
 * Binds notes as search results. Each row shows the title or a placeholder, an HTML preview
 * without images and the reformatted modify time. Outside list mode it adds the first tag as a
 * label; in list mode it highlights the search term in the title. Tapping a row or its description
 * stores the note in CreateVM.sharedNote and opens CreateActivity. The constructor registers the
 * adapter on the event bus, and unregisterBus() undoes it.
 */
package app.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dorrivo.notes.R;
import com.dorrivo.notes.db.entity.NoteEntity;
import com.dorrivo.notes.view.create.view.CreateActivity;
import com.dorrivo.notes.view.create.vm.CreateVM;

import app.html.TextViewSetter;
import app.ui.SimpleRecyclerAdapter;
import app.ui.ViewHelper;
import app.ui2.CollectionUtils;
import app.ui2.DateUtils;
import app.ui2.EventBusUtils;

import net.evmedor.androidbaseconfig.widget.rich.RichTextView;

import androidx.core.content.ContextCompat;

public class NoteSearchAdapter extends SimpleRecyclerAdapter<NoteEntity> {

    /**
     * Read only while binding in list mode, so a new value shows only on rows bound after it is
     * set.
     */
    private String searchContent;

    private final boolean isList;

    public NoteSearchAdapter(Context context, boolean isList) {
        super(context, R.layout.item_search_note);
        this.isList = isList;
        setOnItemClickListener((view, position) -> onItemClick(context, view, position));
        EventBusUtils.registerSafely(this);
    }

    private void onItemClick(Context context, View view, int position) {
        CreateVM.sharedNote = data.get(position);
        CreateActivity.openTodoCreate(context, false);
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    @Override
    public void convert(int viewType, ViewHelper viewHelper, NoteEntity noteEntity) {
        TextViewSetter.setHtmlTextWithoutImages((TextView) viewHelper.findView(R.id.description), noteEntity.getShortContent());
        // The modify time is a "yyyy-MM-dd HH:mm:ss" string, parsed to millis and re-formatted
        // with the weekday.
        viewHelper.setText(R.id.title, TextUtils.isEmpty(noteEntity.getTitle()) ? context.getString(R.string.no_title_note) : noteEntity.getTitle())
                .setText(R.id.time,
                        DateUtils.formatMillis(
                                DateUtils.parseDateMillis(noteEntity.getModifyTime(), "yyyy-MM-dd HH:mm:ss"),
                                "yyyy/MM/dd E HH:mm"
                        )
                );
        // Only the first tag is shown.
        if (!isList && CollectionUtils.isNotEmpty(noteEntity.getTagEntities())) {
                viewHelper.setVisible(R.id.label, true).setText(R.id.label, noteEntity.getTagEntities().get(0).getName());
        } else {
            viewHelper.setVisible(R.id.label, false);
        }
        if (isList) {
            RichTextView richTextView = (RichTextView) viewHelper.findView(R.id.title);
            richTextView.highlightWithColors(searchContent, ContextCompat.getColor(context, R.color.color_57b37f), ContextCompat.getColor(context, R.color.white));
        }
        // The description gets its own click handler, which opens the same editor as a row click.
        viewHelper.setOnClick(R.id.description, view -> openNote(noteEntity, view));
    }

    private void openNote(NoteEntity noteEntity, View view) {
        CreateVM.sharedNote = noteEntity;
        CreateActivity.openTodoCreate(context,false);
    }

    public void unregisterBus() {
    EventBusUtils.unregisterSafely(this);
}
}
