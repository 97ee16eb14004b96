/*
 * A ClockPagerAdapter with null titles, so getPageTitle returns null for every page and the same
 * visibility behaviour applies.
 */
package adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Pages of fragments without titles. Pages get the tags FragmentPagerAdapter gives them, so
 * FragmentFinder finds them again after a recreation.
 */
public class PicFragmentAdapter extends ClockPagerAdapter {

    public PicFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments, null);
    }
}
