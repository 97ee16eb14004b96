/*
 * A minimal activity and view model record each lifecycle hook in a shared list. The test runs
 * Robolectric's setup on the activity and then checks the hook order, that the binding fields and
 * views match, and that the view model received the intent extra and a binding. Destroying the
 * activity must end with the view model's release.
 */
package net.evmedor.androidbaseconfig.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.dorrivo.notes.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentActivityTest {

    /**
     * Static because the activity and view model are made by the framework, not by the test;
     * cleared at the start of the test.
     */
    static final List<String> calls = new ArrayList<>();

    public static class Model {
    }

    public static class ScreenVM extends BaseViewModel<Model> {
        String from;

        @Override
        public Model createModel() {
            return new Model();
        }

        @Override
        public void parseIntent(Intent intent) {
            // Kept so the test can check that the launching intent reached the view model.
            from = intent.getStringExtra("from");
            calls.add("vm.parseIntent");
        }

        @Override
        public void initData() {
            calls.add("vm.initData");
        }

        @Override
        public void release() {
            calls.add("vm.release");
        }
    }

    public static class Screen extends BaseFragmentActivity<ScreenVM, ViewDataBinding> {
        @Override
        public int getLayoutId() {
            // A real layout, chosen for the R.id.version view that the test looks up.
            return R.layout.activity_about;
        }

        @Override
        public Class<ScreenVM> getViewModelClass() {
            return ScreenVM.class;
        }

        @Override
        public void initParams(Bundle savedInstanceState) {
            calls.add("initParams");
            // Set in initParams, which the recorded order shows runs before every other hook.
            lightStatusBar = false;
        }

        @Override
        public void initViews() {
            // Records whether the binding and the view model already exist when initViews runs.
            calls.add("initViews binding=" + (binding != null) + " vm=" + (viewModel != null));
        }

        @Override
        public void initListeners() {
            calls.add("initListeners");
        }

        @Override
        public void initObservers() {
            calls.add("initObservers");
        }

        @Override
        public void onUISizeChanged(boolean isByChangeConfiguration) {
            // The argument is expected to be false when this hook runs during creation.
            calls.add("onUISizeChanged " + isByChangeConfiguration);
        }
    }

    @Test
    public void onCreateInflatesTheLayoutMakesTheViewModelAndCallsTheHooksInOrder() {
        calls.clear();
        Intent intent = new Intent().putExtra("from", "mine");
        // setup drives the activity through create, start and resume.
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class, intent).setup();
        Screen screen = controller.get();

        // The expected order: activity params, view model intent and data, then views, listeners,
        // observers and the size hook.
        assertEquals(List.of("initParams", "vm.parseIntent", "vm.initData",
                "initViews binding=true vm=true", "initListeners", "initObservers",
                "onUISizeChanged false"), calls);
        // Both fields hold the same binding, and the binding's root is the activity's content, so
        // lookups through either find the same view.
        assertSame(screen.binding, screen.dataBinding);
        assertSame(screen.binding.getRoot().findViewById(R.id.version), screen.findViewById(R.id.version));
        assertNotNull(screen.viewModel.binding);
        assertEquals("mine", screen.viewModel.from);
        assertTrue(screen.isInitialized);

        // Destroying the activity must call the view model's release last.
        controller.destroy();
        assertEquals("vm.release", calls.get(calls.size() - 1));
    }
}
