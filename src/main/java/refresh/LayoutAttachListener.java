/*
 * Callback that receives the non-null RefreshLayout when it is attached.
 */
package refresh;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface LayoutAttachListener {

  void onLayoutAttached(@NonNull RefreshLayout layout);
}
