/*
 * Builds a two-page pager, notes first and then the trash, inside its child fragment manager,
 * reusing pages that already exist, and wires up search and the create buttons. An openCreate
 * argument set through newInstance makes initView open the note editor once, after which the flag
 * is cleared in the arguments. Each page switch posts a refresh event on the event bus. Search
 * must first pass UserManager's check, while the create buttons only pass the fast-click check.
 */
package fragments;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.dorrivo.notes.R;
import com.dorrivo.notes.view.create.view.CreateActivity;
import com.dorrivo.notes.view.main.vm.NodeVM;
import com.dorrivo.notes.view.search.view.SearchActivity;

import java.util.ArrayList;
import java.util.List;

import account.UserManager;

import adapter.ClockPagerAdapter;

import app.databinding.NoteBinding;
import app.ui2.EventBusUtils;
import app.ui2.FragmentFinder;
import app.ui2.ThemeConfig;

import app.core.EventNames;

import base.BaseFragment;

import notes.ui.DustbinFragment;
import notes.ui.NoteListFragment;

import pager.ViewPagerHelper;

/**
 * The note tab of the main screen: the notebooks and notes, and the trash, one page each, with
 * search and the buttons that create a note or a to-do.
 */
public class NoteFragment extends BaseFragment<NodeVM, NoteBinding> {

    /**
     * Arguments key read once in initView and then reset to false.
     */
    public static final String KEY_OPEN_CREATE = "openCreate";

    public static NoteFragment newInstance(boolean openCreate) {
        NoteFragment fragment = new NoteFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_OPEN_CREATE, openCreate);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_note;
    }

    @Override
    public Class<NodeVM> getViewModelClass() {
        return NodeVM.class;
    }

    @Override
    public void initView() {
        // The placeholder view is sized to the status bar height so the content starts below it.
        ViewGroup.LayoutParams lp = binding.statusBarView.getLayoutParams();
        lp.height = ThemeConfig.getStatusBarHeight();
        binding.statusBarView.setLayoutParams(lp);
        binding.searchRoot.searchTip.setText(R.string.please_input_important_word);

        FragmentManager fm = getChildFragmentManager();
        List<Fragment> pages = new ArrayList<>();
        // Pages already held by the child manager at positions 0 and 1 are reused; a new one is
        // made only where none is found.
        Fragment list = FragmentFinder.findFragment(fm, R.id.viewPager, 0);
        pages.add(list != null ? list : NoteListFragment.newInstance());
        Fragment dustbin = FragmentFinder.findFragment(fm, R.id.viewPager, 1);
        pages.add(dustbin != null ? dustbin : DustbinFragment.newInstance());
        String[] titles = {getString(R.string.note_1), getString(R.string.dustbin)};
        // The pages list and titles have to stay in the same order, notes then trash, since both
        // are indexed by position.
        binding.viewPager.setAdapter(new ClockPagerAdapter(fm, pages, titles));
        ViewPagerHelper.setup(context, binding.viewPager);
        binding.tabLayout.setViewPager(binding.viewPager);

        if (getArguments() != null && getArguments().getBoolean(KEY_OPEN_CREATE)) {
            // Fragment arguments outlive recreation, so the flag is cleared first; otherwise a
            // recreated fragment would open the editor again.
            getArguments().putBoolean(KEY_OPEN_CREATE, false);
            openCreatePage();
        }
    }

    @Override
    public void bindClickListeners() {
        binding.searchRoot.container.setOnClickListener(this::onSearchClick);
        binding.buildFileView.setOnClickListener(this::onCreateNoteClick);
        binding.buildPlanView.setOnClickListener(this::onCreateTodoClick);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Posted on every page switch in either direction; the position is not sent with
                // it.
                EventBusUtils.postEvent("REFRESH_NOTE", EventNames.LOCK);
            }
        });
    }

    private void onSearchClick(View view) {
        if (clickChecker.isFastClick(view.getId())) {
            return;
        }
        // When UserManager intercepts, search does not open.
        if (UserManager.getInstance().shouldIntercept(activity)) {
            return;
        }
        SearchActivity.launch(activity, 2, 1);
    }

    private void onCreateNoteClick(View view) {
        if (clickChecker.isFastClick(view.getId())) {
            return;
        }
        // Passing false gives the note editor; the to-do button passes true.
        CreateActivity.openTodoCreate(activity, false);
    }

    private void onCreateTodoClick(View view) {
        if (clickChecker.isFastClick(view.getId())) {
            return;
        }
        CreateActivity.openTodoCreate(activity, true);
    }

    /** Opens the editor on a new note, as asked by a widget or a shortcut. */
    public void openCreatePage() {
        // A call that arrives while activity is null is dropped.
        if (activity == null) {
            return;
        }
        CreateActivity.openTodoCreate(activity, false);
    }
}
