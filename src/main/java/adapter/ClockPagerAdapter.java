/*
 * Hands a fixed list of fragments, and an optional array of titles, to a ViewPager through
 * FragmentPagerAdapter.
 */
package adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments with a title each, for a pager under a tab strip. Pages get the tags
 * FragmentPagerAdapter gives them, so FragmentFinder finds them again after a recreation; only
 * the page showing is told it is visible to the user.
 */
public class ClockPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final String[] titles;

    public ClockPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        // The caller's list is kept as given, so page changes made to it need notifyDataSetChanged
        // to show.
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the held instances rather than building new ones.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Missing titles give null. For example, three fragments with two titles leave the third
        // tab untitled, and a null array leaves every tab untitled.
        return titles != null && position < titles.length ? titles[position] : null;
    }
}
