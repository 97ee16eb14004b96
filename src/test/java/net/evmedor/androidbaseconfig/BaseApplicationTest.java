/*
 * Checks that starting SelfApplication stores it in both BaseApplication.instance and appContext,
 * and that an RxJava error handler gets installed. It then passes an error to
 * RxJavaPlugins.onError, which must return without throwing.
 */
package net.evmedor.androidbaseconfig;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.dorrivo.notes.SelfApplication;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class)
public class BaseApplicationTest {

    @Test
    public void startingTheAppPublishesItAndThenIgnoresUndeliverableRxErrors() throws Exception {
        SelfApplication app = (SelfApplication) RuntimeEnvironment.getApplication();
        assertSame(app, BaseApplication.instance);
        assertSame(app, BaseApplication.appContext);

        // The handler may be installed some time after startup, so the test polls for up to 60 s
        // in steps of 10 ms.
        long deadline = System.currentTimeMillis() + 60_000;
        while (RxJavaPlugins.getErrorHandler() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        assertNotNull(RxJavaPlugins.getErrorHandler());
        // Without a handler, RxJava passes this error on to the thread's uncaught-exception
        // handler; with one installed the call simply returns.
        RxJavaPlugins.onError(new IllegalStateException("late error after dispose"));
    }
}
