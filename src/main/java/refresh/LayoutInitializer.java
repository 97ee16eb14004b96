/*
 * Callback that receives the non-null RefreshLayout when it is initialized.
 */
package refresh;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface LayoutInitializer {

  void onInitialized(@NonNull RefreshLayout layout);
}
