/*
 * Callback that sets up views, given a context and the non-null RefreshLayout they belong to.
 */
package refresh;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface ViewInitializer {

  void initView(@NonNull Context context, @NonNull RefreshLayout layout);
}
