/*
 * Lists recommended apps in the item_recommend_app layout. For each one, ImageLoader loads the
 * logo URL into the icon view, and the app name is written into appName.
 */
package app.home;

import android.content.Context;
import android.widget.ImageView;

import com.dorrivo.myupdate.bean.SoftRecommend;
import com.dorrivo.notes.R;

import app.ui.SimpleRecyclerAdapter;
import app.ui.ViewHelper;

import app.image.ImageLoader;

public class RecommendAppAdapter extends SimpleRecyclerAdapter<SoftRecommend.Data.Soft> {

  public RecommendAppAdapter(Context context) {
    super(context, R.layout.item_recommend_app);
  }

  @Override
  public void convert(int viewType, ViewHelper helper, SoftRecommend.Data.Soft item) {
    ImageLoader.loadUrlWithVisibilityListener(
        context, helper.<ImageView>findView(R.id.icon), item.logo, 3);
    helper.setText(R.id.appName, item.name);
  }
}
