/*
 * Configures a ViewPager after its adapter is attached. It raises the offscreen page limit so that
 * every page stays built, and it adds a page-change listener that hides the soft keyboard whenever
 * a new page is selected. Each call to setup adds one more listener, so setup should run once per
 * pager.
 */
package pager;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Sets up a tab pager once its adapter is set: every page is kept alive, so a page that is not
 * showing still holds its state and gets what the screen hands to all pages, and turning the page
 * closes the soft keyboard.
 */
public class ViewPagerHelper {

    /**
     * The page count is read only at call time. Pages added to the adapter later are not covered
     * by the raised limit.
     */
    public static void setup(Context context, ViewPager viewPager) {
        PagerAdapter adapter = viewPager.getAdapter();
        // A null adapter or a single page leaves the pager's default limit untouched. With 4 pages
        // the limit becomes 3, so all the other pages stay alive around the shown one.
        if (adapter != null && adapter.getCount() > 1) {
            viewPager.setOffscreenPageLimit(adapter.getCount() - 1);
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // The pager's own window token is used. The keyboard is closed for the window
                    // holding the pager, whichever page's field opened it.
                    imm.hideSoftInputFromWindow(viewPager.getWindowToken(), 0);
                }
            }
        });
    }
}
