/*
 * Exposes four views of the fragment_pic layout as final fields of an abstract data binding: an
 * AudioPlayerView, a BigImageView, a ProgressBar and a CustomPlayerView. Every static inflate and
 * bind overload ends in ViewDataBinding with R.layout.fragment_pic. The object handed back is the
 * concrete binding that the data binding library pairs with that layout, cast to this abstract
 * type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evmedor.video.exo.CustomPlayerView;
import com.github.piasy.biv.view.BigImageView;
import com.dorrivo.notes.R;
import com.dorrivo.notes.widget.AudioPlayerView;

public abstract class FragmentPicBinding extends ViewDataBinding {
  @NonNull
  public final AudioPlayerView audioPlayer;

  @NonNull
  public final BigImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomPlayerView videoView;

  /**
   * Receives views already found by the concrete binding, and passes the first three arguments
   * unchanged to ViewDataBinding.
   */
  public FragmentPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AudioPlayerView audioPlayer, BigImageView imageView, ProgressBar progressBar,
      CustomPlayerView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioPlayer = audioPlayer;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.videoView = videoView;
  }

  @NonNull
  public static FragmentPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and, through the component overload below, inflates with
    // no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is given, LayoutInflater also uses it to build layout params for the inflated
    // root, whether or not attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pic, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pic, null, false, component);
  }

  public static FragmentPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_pic; a view inflated from another layout maps
    // to a different binding class and fails the cast.
    return (FragmentPicBinding) ViewDataBinding.bind(component, view, R.layout.fragment_pic);
  }
}
