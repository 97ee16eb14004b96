/*
 * Finds a fragment by the tag FragmentTagHelper builds from a container view id and an index,
 * returning null when no fragment has that tag.
 */
package app.ui2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import fragment.FragmentTagHelper;

public class FragmentFinder {
  static public Fragment findFragment(FragmentManager fragmentManager, int viewId, int index) {
    return fragmentManager.findFragmentByTag(FragmentTagHelper.makeFragmentTag(viewId, index));
  }
}
