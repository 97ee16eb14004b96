/*
 * View-binding holder for the layout_audio_player layout, whose views are inflated straight into a
 * caller-supplied parent. inflate requires that parent, inflates with it as the root so the views
 * are attached, then binds the parent itself. The binding's root is therefore the parent, typed as
 * a plain View. bind looks up the two time texts, the play and play-animation images and the seek
 * bar by id, and throws a NullPointerException naming the first id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivo.notes.R;

public final class LayoutAudioPlayerBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ImageView playAnim;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView totalTime;

  /**
   * rootView is stored as given, since the root is whatever parent the views were inflated into.
   */
  public LayoutAudioPlayerBinding(@NonNull View root, @NonNull TextView currentTime,
      @NonNull ImageView play, @NonNull ImageView playAnim, @NonNull AppCompatSeekBar seekBar,
      @NonNull TextView totalTime) {
    this.root = root;
    this.currentTime = currentTime;
    this.play = play;
    this.playAnim = playAnim;
    this.seekBar = seekBar;
    this.totalTime = totalTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here with a message naming
    // the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so its return value is not
    // needed.
    inflater.inflate(R.layout.layout_audio_player, parent);
    // Binding the parent rather than an inflated root is why getRoot returns the parent.
    return bind(parent);
  }

  @NonNull
  public static LayoutAudioPlayerBinding bind(@NonNull View rootView) {
    // The id is stored before each lookup so the first missing view can be reported by name.
    int id;
    // Each null lookup breaks out of this block; the constructor is reached only when all five
    // views are found.
    missingId: {
      id = R.id.currentTime;
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.playAnim;
      ImageView playAnim = ViewBindings.findChildViewById(rootView, id);
      if (playAnim == null) {
        break missingId;
      }

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.totalTime;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      // No cast: root is a plain View, so any parent type works.
      return new LayoutAudioPlayerBinding(rootView, currentTime, play, playAnim, seekBar,
          totalTime);
    }
    // id holds the failed lookup, so if seekBar is missing the message ends with that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
