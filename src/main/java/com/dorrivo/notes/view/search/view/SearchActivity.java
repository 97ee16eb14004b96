/*
 * Hosts SearchFragment in R.id.root and passes it the fromPage and index values given to launch.
 * initViews reuses a SearchFragment already held by the FragmentManager, as after recreation.
 * Otherwise it creates one from the intent extras, with each extra defaulting to 0, and then puts
 * it in place with replaceFragment.
 */
package com.dorrivo.notes.view.search.view;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.databinding.ActivitySearchBinding;
import app.search.ui.SearchFragment;

import com.dorrivo.notes.R;

import java.util.List;

import net.evmedor.androidbaseconfig.view.BaseMVCActivity;

public class SearchActivity extends BaseMVCActivity<ActivitySearchBinding> {

    public static void launch(Context context,int fromPage, int index) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("fromPage", fromPage);
        intent.putExtra("index", index);
        BaseMVCActivity.startPage(context, intent);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initViews() {
        SearchFragment fragment = null;
        FragmentManager fragmentManager = getSupportFragmentManager();
        // 检查是否已存在 SearchFragment 实例
        List<Fragment> fragments = fragmentManager.getFragments();
        // Takes the first SearchFragment found, so a restored instance keeps its state instead of
        // being rebuilt from the extras.
        for (Fragment f : fragments) {
            if (f instanceof SearchFragment) {
                fragment = (SearchFragment) f;
                break;
            }
        }
        if (fragment == null) {
            // 如果不存在，则创建新的 SearchFragment 实例
            fragment = SearchFragment.newInstance(getIntent().getIntExtra("fromPage", 0), getIntent().getIntExtra("index", 0));
        }
        // Runs on both paths, so a reused instance is also placed into R.id.root.
        replaceFragment(R.id.root, fragment);
    }
}
