/*
 * Serves a fixed list of ready-made views as pages. Each page's key object is the view itself: it
 * is added to the container on instantiate and removed on destroy, while staying in the list for
 * reuse.
 */
package pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages that are plain views, one per tab title.
 */
public class IconPagerAdapter extends PagerAdapter {

    private final List<View> views;
    private final String[] titles;

    public IconPagerAdapter(List<View> views, String[] titles) {
        this.views = views;
        this.titles = titles;
    }

    public View getPageView(int position) {
        // Returns null instead of throwing for a position outside the list.
        return position >= 0 && position < views.size() ? views.get(position) : null;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title is null when no titles were given or the position is past the end of the
        // array, so there may be fewer titles than views.
        return titles != null && position < titles.length ? titles[position] : null;
    }
}
