/*
 * Binds the note editor layout to the typed view fields of ActivityCreateBinding. The layout has a
 * title input, a bottom row for directory, labels, importance and time, a web view with an HTML
 * menu, and two loading overlays grouped by ConstraintLayout Group views. The two-argument
 * constructor has ViewDataBinding.mapBindings fill a thirty-slot array, with the root in slot 0
 * and 29 views at the positions sViewsWithIds assigns. The three-argument constructor casts them
 * into the superclass. A dirty flag guarded by the instance lock is set by invalidateAll and
 * cleared by executeBindings, and no data variables or observed fields exist.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivo.notes.R;
import com.dorrivo.notes.view.create.editor.HtmlMenuView;
import com.dorrivo.notes.widget.SelfX5WebView;

import net.evmedor.androidbaseconfig.widget.NoScrollNestScrollView;

public class NoteEditorBinding extends ActivityCreateBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each slot number here is read back in the three-argument constructor; for example,
        // R.id.webView maps to 19, so bindings[19] is cast to SelfX5WebView.
        sViewsWithIds.put(R.id.toolbarRoot, 1);
        sViewsWithIds.put(R.id.inputTitle, 2);
        sViewsWithIds.put(R.id.titleIcon, 3);
        sViewsWithIds.put(R.id.titleLine, 4);
        sViewsWithIds.put(com.dorrivo.notes.R.id.scrollView, 5);
        // groupBottomFunc, groupLoadingFile and groupWebviewLoading map to 6, 21 and 27, the three
        // slots cast to Group below.
        sViewsWithIds.put(R.id.groupBottomFunc, 6);
        sViewsWithIds.put(R.id.directoryBottom, 7);
        sViewsWithIds.put(R.id.directoryIcon, 8);
        sViewsWithIds.put(R.id.directory, 9);
        sViewsWithIds.put(R.id.labelIcon, 10);
        sViewsWithIds.put(R.id.addLabel, 11);
        sViewsWithIds.put(R.id.labelRcv, 12);
        sViewsWithIds.put(R.id.importanceIcon, 13);
        sViewsWithIds.put(R.id.importance, 14);
        sViewsWithIds.put(R.id.timeIcon, 15);
        sViewsWithIds.put(com.dorrivo.notes.R.id.time, 16);
        sViewsWithIds.put(R.id.bottomLine, 17);
        sViewsWithIds.put(R.id.bottomSpaceView, 18);
        sViewsWithIds.put(R.id.webView, 19);
        sViewsWithIds.put(R.id.htmlMenu, 20);
        sViewsWithIds.put(R.id.groupLoadingFile, 21);
        sViewsWithIds.put(R.id.loadingBg, 22);
        sViewsWithIds.put(R.id.loadingBg2, 23);
        sViewsWithIds.put(R.id.loadingBar, 24);
        sViewsWithIds.put(R.id.loadingTxt, 25);
        sViewsWithIds.put(R.id.disableDeal, 26);
        sViewsWithIds.put(R.id.groupWebviewLoading, 27);
        sViewsWithIds.put(R.id.webviewLoadingBg, 28);
        sViewsWithIds.put(R.id.webviewLoadingTxt, 29);
    }

    public NoteEditorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 slots is one root slot plus the 29 mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    public NoteEditorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; each index must agree
        // with the map above. Only slot 1, the toolbar, is an included layout: it is wrapped in
        // LayoutToolbarBinding when present and passed as null otherwise.
        super(bindingComponent, root, 0
                , (TextView) bindings[11]
                , (View) bindings[17]
                , (View) bindings[18]
                , (TextView) bindings[9]
                , (View) bindings[7]
                , (ImageView) bindings[8]
                , (View) bindings[26]
                , (Group) bindings[6]
                , (Group) bindings[21]
                , (Group) bindings[27]
                , (HtmlMenuView) bindings[20]
                , (TextView) bindings[14]
                , (ImageView) bindings[13]
                , (EditText) bindings[2]
                , (ImageView) bindings[10]
                , (RecyclerView) bindings[12]
                , (ProgressBar) bindings[24]
                , (View) bindings[22]
                , (View) bindings[23]
                , (TextView) bindings[25]
                , (ConstraintLayout) bindings[0]
                , (NoScrollNestScrollView) bindings[5]
                , (TextView) bindings[16]
                , (ImageView) bindings[15]
                , (ImageView) bindings[3]
                , (View) bindings[4]
                , bindings[1] != null ? LayoutToolbarBinding.bind((View) bindings[1]) : null
                , (SelfX5WebView) bindings[19]
                , (View) bindings[28]
                , (TextView) bindings[29]
        );
        // root is the superclass ConstraintLayout from bindings[0]; its tag is cleared after
        // mapping, and setRootTag then records this binding on the root view.
        this.root.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind.
        invalidateAll();
    }

    /**
     * Starts at -1, but invalidateAll sets it to 1 before the constructor returns.
     */
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no localFieldId has a case, so every change is reported
        // as unhandled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so running the bindings only clears the flag under the lock.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
