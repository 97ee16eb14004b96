/*
 * Factory callback that builds the header object, typed RefreshFooter, for a given context and
 * RefreshLayout. The result is declared non-null.
 */
package refresh;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface HeaderCreator {

  @NonNull
  RefreshFooter createHeader(@NonNull Context context, @NonNull RefreshLayout layout);
}
