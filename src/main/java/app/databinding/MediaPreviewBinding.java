/*
 * Wires a media preview layout to its superclass FragmentPicBinding: an image view, a video
 * player, an audio player and a progress bar under a ConstraintLayout root. The static table
 * assigns the four ids to slots 1–4 of the mapBindings array, and the constructor casts and
 * forwards each one. No variables are bound, so the dirty flag only records a requested rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmedor.video.exo.CustomPlayerView;
import com.github.piasy.biv.view.BigImageView;
import com.dorrivo.notes.R;
import com.dorrivo.notes.widget.AudioPlayerView;

public class MediaPreviewBinding extends FragmentPicBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.videoView, 2);
        sViewsWithIds.put(R.id.audioPlayer, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts at -1 with all bits set, so a pass is reported as pending from construction.
     */
    public long mDirtyFlags = -1;

    public MediaPreviewBinding(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // 5 slots: the root at 0 plus the four ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public MediaPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: audio player slot 3,
        // image slot 1, progress bar slot 4, video slot 2. Change these indexes together with
        // sViewsWithIds.
        super(bindingComponent, root, 0
            , (AudioPlayerView) bindings[3]
            , (BigImageView) bindings[1]
            , (ProgressBar) bindings[4]
            , (CustomPlayerView) bindings[2]
            );
        // The root ConstraintLayout is kept in this class's own field rather than passed to the
        // superclass.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so lookups by view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
}
