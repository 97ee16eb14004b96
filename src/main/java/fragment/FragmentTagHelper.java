/*
 * Joins a pager's view id and page index into the tag FragmentPagerAdapter uses, so view id 7 and
 * index 1 give "android:switcher:7:1".
 */
package fragment;

/**
 * The tags FragmentPagerAdapter gives the pages it adds.
 */
public final class FragmentTagHelper {

    private FragmentTagHelper() {
    }

    /** The tag of page index of the pager with view id viewId, as FragmentPagerAdapter makes it. */
    public static String makeFragmentTag(int viewId, long index) {
        return "android:switcher:" + viewId + ":" + index;
    }
}
