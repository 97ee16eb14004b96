package fragments;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.dorrivo.notes.R;
import com.dorrivo.notes.view.create.view.CreateActivity;
import com.dorrivo.notes.view.main.vm.TodoVM;
import com.dorrivo.notes.view.search.view.SearchActivity;

import java.util.ArrayList;
import java.util.List;

import account.UserManager;

import adapter.ClockPagerAdapter;

import app.databinding.TodoFragmentBinding;
import app.ui2.EventBusUtils;
import app.ui2.FragmentFinder;
import app.ui2.ThemeConfig;

import app.core.EventNames;

import base.BaseFragment;

import pager.ViewPagerHelper;

import todo.TodoDustbinFragment;
import todo.TodoSubFragment;

/**
 * The to-do tab of the main screen: the to-dos in progress, the completed ones and the trash,
 * one page each, with search and the buttons that create a to-do or a note.
 */
public class TodoFragment extends BaseFragment<TodoVM, TodoFragmentBinding> {

    /**
     * Arguments key read once in initView and then reset to false.
     */
    public static final String KEY_OPEN_CREATE = "openCreate";

    /** The page shown: 0 in progress, 1 completed, 2 the trash. The pages load only while shown. */
    public static int tabType;

    public static TodoFragment newInstance(boolean openCreate) {
        TodoFragment fragment = new TodoFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_OPEN_CREATE, openCreate);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_todo;
    }

    @Override
    public Class<TodoVM> getViewModelClass() {
        return TodoVM.class;
    }

    @Override
    public void initView() {
        // The placeholder view is sized to the status bar height so the content starts below it.
        ViewGroup.LayoutParams lp = binding.statusBar.getLayoutParams();
        lp.height = ThemeConfig.getStatusBarHeight();
        binding.statusBar.setLayoutParams(lp);
        binding.searchRoot.searchTip.setText(R.string.please_input_important_word);

        FragmentManager fm = getChildFragmentManager();
        List<Fragment> pages = new ArrayList<>();
        // Types 0 and 1 give the in-progress and completed pages, matching the first two titles.
        // Existing pages at those positions are reused.
        for (int type = 0; type < 2; type++) {
            Fragment page = FragmentFinder.findFragment(fm, R.id.viewPager, type);
            pages.add(page != null ? page : TodoSubFragment.newInstance(type));
        }
        // The trash sits at position 2 and is reused the same way when it already exists.
        Fragment dustbin = FragmentFinder.findFragment(fm, R.id.viewPager, 2);
        pages.add(dustbin != null ? dustbin : TodoDustbinFragment.newInstance());
        String[] titles = {getString(R.string.doing), getString(R.string.completed), getString(R.string.dustbin)};
        binding.viewPager.setAdapter(new ClockPagerAdapter(fm, pages, titles));
        ViewPagerHelper.setup(context, binding.viewPager);
        binding.tabLayout.setViewPager(binding.viewPager);
        // Read after the adapter is set, so it matches the page shown now rather than a value left
        // over from an earlier instance.
        tabType = binding.viewPager.getCurrentItem();

        if (getArguments() != null && getArguments().getBoolean(KEY_OPEN_CREATE)) {
            // Cleared before opening because the arguments survive recreation and would otherwise
            // open the editor again.
            getArguments().putBoolean(KEY_OPEN_CREATE, false);
            openCreatePage(false);
        }
    }

    @Override
    public void bindClickListeners() {
        binding.searchRoot.container.setOnClickListener(this::onSearchClick);
        binding.buildPlan.setOnClickListener(this::onCreateTodoClick);
        binding.buildFile.setOnClickListener(this::onCreateNoteClick);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Set before the event is posted, so anything that reads tabType while handling
                // the event sees the new page.
                tabType = position;
                EventBusUtils.postEvent("REFRESH_TODO", EventNames.LOCK);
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
        SearchActivity.launch(activity, 1, 0);
    }

    private void onCreateTodoClick(View view) {
        if (clickChecker.isFastClick(view.getId())) {
            return;
        }
        // The plan button passes true for a to-do; the file button below passes false for a note.
        CreateActivity.openTodoCreate(activity, true);
    }

    private void onCreateNoteClick(View view) {
        if (clickChecker.isFastClick(view.getId())) {
            return;
        }
        CreateActivity.openTodoCreate(activity, false);
    }

    /**
     * Opens the editor on a new to-do, as asked by a widget or a shortcut; fromWidget tells the
     * editor where the request came from.
     */
    public void openCreatePage(boolean fromWidget) {
        // A call that arrives while activity is null is dropped.
        if (activity == null) {
            return;
        }
        // The second argument true asks for a to-do, as in the button handlers; fromWidget is
        // passed through as given.
        CreateActivity.openTodoFromWidget(activity, true, fromWidget);
    }
}
