/*
 * Gives typed access to the picture viewer layout: a back button, a text view for the number, and
 * a custom view pager. The inflate and bind overloads without a component supply the default
 * component and forward. Only the deprecated overloads pass the layout id to ViewDataBinding to
 * inflate or bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrivo.notes.R;

import net.evmedor.androidbaseconfig.widget.view_pager.MyViewPager;

public abstract class PicShowActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView number;

  @NonNull
  public final MyViewPager viewPager;

  /**
   * Each field is final, so the three views stay fixed for this binding's lifetime; the superclass
   * keeps the root and field count.
   */
  public PicShowActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView number, MyViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.number = number;
    this.viewPager = viewPager;
  }

  @NonNull
  public static PicShowActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PicShowActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PicShowActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the root view to a container
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_pic_show, null, false, component);
  }

  @Deprecated
  @NonNull
  public static PicShowActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_pic_show, root, attachToRoot, component);
  }

  public static PicShowActivityBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PicShowActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of the picture viewer layout and casts the resulting binding to this
    // type.
    return (PicShowActivityBinding)bind(component, view, R.layout.activity_pic_show);
  }
}
