/*
 * Factory callback that builds the footer object, typed RefreshHeader, for a given context and
 * RefreshLayout. The result is declared non-null.
 */
package refresh;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface FooterCreator {

  @NonNull
  RefreshHeader createFooter(@NonNull Context context, @NonNull RefreshLayout layout);
}
