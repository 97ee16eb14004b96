/*
 * Checks that the about-screen binding inflated from a plain Activity exposes the same view
 * objects its layout holds, including the nested toolbar binding.
 */
package app.databinding;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;

import com.dorrivo.notes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutBindingTest {

    @Test
    public void inflatesActivityAboutIntoItsBindingWithItsViews() {
        // A bare Activity is enough as the inflation context; no app class is configured.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        ActivityAboutBinding binding = ActivityAboutBinding.inflate(LayoutInflater.from(activity));

        assertTrue(binding instanceof AboutBinding);
        assertSame(binding.getRoot(), binding.root);
        assertSame(binding.root.findViewById(R.id.version), binding.version);
        assertSame(binding.root.findViewById(R.id.checkVersionNew), binding.checkVersionNew);
        // toolbarRoot is itself a binding whose root is the included view, and its title is looked
        // up inside that root.
        assertSame(binding.root.findViewById(R.id.toolbarRoot), binding.toolbarRoot.getRoot());
        assertSame(binding.toolbarRoot.getRoot().findViewById(R.id.title), binding.toolbarRoot.title);
    }
}
