/*
 * Lists saved templates with a title and an HTML preview stripped of images, and routes taps. A
 * row or its content opens the preview screen after the tapped entity is put in the static
 * TemplatePreviewVM.pendingTemplate. The use and delete buttons go through one shared confirmation
 * popup. addDay and fromIntent are passed on to the preview and create screens.
 */
package adapter;

import android.content.Context;
import android.widget.TextView;

import app.repository.TagManager;

import com.dorrivo.notes.R;
import com.dorrivo.notes.db.entity.TemplateEntity;
import com.dorrivo.notes.view.create.view.CreateActivity;
import com.dorrivo.notes.view.mine.view.TemplatePreviewActivity;
import com.dorrivo.notes.view.mine.vm.TemplatePreviewVM;

import event.AppEventBus;

import app.ui.SimpleRecyclerAdapter;
import app.ui.ViewHelper;

import app.popup.MessagePopup;

import app.html.TextViewSetter;

public class TemplateAdapter extends SimpleRecyclerAdapter<TemplateEntity> {
    public MessagePopup dialog;
    public int addDay;
    public int fromIntent;


    public TemplateAdapter(Context context, int addDay, int fromIntent) {
        super(context, R.layout.item_template);
        this.addDay = addDay;
        this.fromIntent = fromIntent;
          setOnItemClickListener((v,p)->{
            // The entity has to be stored before start, because it is handed over through this
            // static field rather than the launch call.
            TemplatePreviewVM.pendingTemplate = data.get(p);
            TemplatePreviewActivity.start(context, addDay, fromIntent);
        });
    }

    @Override public void convert(int viewType, ViewHelper h, TemplateEntity item) {
        TextView content = (TextView) h.findView(R.id.content);
        TextViewSetter.setHtmlTextWithoutImages(content,item.getShortContent());
        h.setText(R.id.title, item.getName());
        h.setOnClick(R.id.delete, v -> {
                    showConfirmDialog(h,item,false);
                 })
                .setOnClick(R.id.use, v -> {
                    showConfirmDialog(h,item,true);

                }).setOnClick(R.id.content, v -> {
                    // Reads the entry at the row's index at tap time, not the item bound earlier.
                    TemplatePreviewVM.pendingTemplate = data.get(h.index);
                      TemplatePreviewActivity.start(context, addDay, fromIntent);
                  });
    }


    public static void deleteTemplate(TemplateEntity template,Integer i) throws
            Throwable {

        AppEventBus.getInstance().post("TEMPLATE_DELETE",template.getId());
    }


    public final void showConfirmDialog(ViewHelper h,TemplateEntity template,boolean use) {
        // The popup is created on first use and reused, so each call replaces its message and sure
        // listener.
        if (dialog==null){
            dialog = new MessagePopup(context);
        }

        dialog.setMessage(use? context.getString(R.string.insure_use_module_,template.getName()):context.getString(R.string.insure_delete_module_,template.getName()));


        dialog.setOnSureClickListener(v -> {
        // Confirming use opens the editor with this template; confirming delete asks TagManager to
        // delete it and posts the delete event from its callback; the popup closes in both cases.
        if (use){
                    CreateActivity.openFromTemplate(context,
                            template, addDay, fromIntent);
                }else{
                    TagManager.getInstance().delete(
                            template,  i -> deleteTemplate(template,i));
                }
                dialog.dismiss();
        });
        dialog.showAt(h.rootView);
    }
}
