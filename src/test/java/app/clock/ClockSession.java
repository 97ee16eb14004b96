/*
 * Test helper that sets up a signed-in user for clock tests and offers blocking helpers over the
 * app's callback-based repositories. The constructor must run before any clock is stored, and stop
 * must run after each test. call turns a callback request into a return value by polling await,
 * which advances the Robolectric main looper while giving background threads real time. row forces
 * a layout so a RecyclerView row can be tapped.
 */
package app.clock;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import account.UserManager;

import app.network.RetrofitClient;
import app.repository.ClockManager;
import app.repository.ClockRecordRepository;
import app.repository.ClockTemplateRepository;
import app.core.VipTipHelper;

import backend.BackendServer;

import com.dorrivo.notes.Shell;
import com.dorrivo.notes.db.MyDatabaseByUserClock;
import com.dorrivo.notes.db.entity.ClockEntity;
import com.dorrivo.notes.db.entity.ClockTemplateEntity;
import com.dorrivo.notes.view.main.vm.MainVM;

import io.reactivex.rxjava3.functions.Consumer;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import net.evmedor.retrofit.bean.res.UserInfo;

/** A signed-in user with its clock store, clocks made through ClockManager, and waits that run the main looper. */
public final class ClockSession {
    /**
     * Set only by loadBaseData; stays null otherwise.
     */
    private BackendServer server;

    public ClockSession(long userId) {
        // Order matters: the user id is set and the static database instance cleared before
        // initDao runs on both repositories.
        Shell.freshGuards();
        UserInfo user = new UserInfo();
        user.setUserId(userId);
        UserManager.getInstance().setUserInfo(user);
        MyDatabaseByUserClock.instance = null;
        ClockManager.getInstance().initDao();
        ClockRecordRepository.getInstance().initDao();
    }

    public void stop() {
        UserManager.getInstance().clear();
        // Guarded because tests that never load base data have no server.
        if (server != null) server.stop();
    }

    /** The clock icons, icon categories, templates and template categories from the stand-in server, as the main screen loads them. */
    public void loadBaseData() throws Exception {
        // Port 0 lets the server pick a port. BASE_URL must be set before initRetrofit for the
        // client to use it.
        server = new BackendServer(0).start();
        RetrofitClient.BASE_URL = server.getBaseUrl();
        RetrofitClient.getInstance().initRetrofit();
        new MainVM().syncClockBaseData();
        // Each poll issues a fresh template query, and loading is done once five templates are
        // stored.
        await(() -> {
            List<ClockTemplateEntity> templates = call(done -> ClockTemplateRepository.getInstance().getAllTemplates(done));
            return templates != null && templates.size() == 5;
        });
    }

    /** Saves a clock due every day of the cycle (1 Monday .. 7 Sunday), dates yyyy/MM/dd, end "" for none. */
    public static ClockEntity clock(String title, String start, String end, String weeks) {
        ClockEntity clock = new ClockEntity();
        clock.setId(VipTipHelper.getUuid());
        clock.setTitle(title);
        clock.setCycleType(1);
        clock.setCycleWeeks(weeks);
        clock.setCycleMonth("");
        clock.setRepeats(1);
        clock.setTipsTimes("");
        clock.setClockInStartTime(start);
        clock.setClockInEndTime(end);
        clock.refreshCreateTime();
        clock.refreshModifyTime();
        clock.refreshUsn();
        // Waits for the insert callback, so the clock is stored before it is returned; the
        // returned Long is discarded.
        ClockSession.<Long>call(done -> ClockManager.getInstance().insertClock(clock, done));
        return clock;
    }

    /** Runs the main looper until the condition holds. */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; !condition.getAsBoolean(); i++) {
            // The limit is 12000 polls. Each poll idles 10 ms of looper time and sleeps 5 ms, so
            // the timeout is at least 60 s of real time.
            assertTrue("timed out", i < 12000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                // The real sleep lets database and network threads post their results to the
                // looper.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs a call and waits for its callback's value. */
    public static <T> T call(java.util.function.Consumer<Consumer<T>> request) {
        // The value is wrapped in an array so that a callback passing null still counts as
        // arrived; only a null box means "not yet".
        AtomicReference<Object[]> box = new AtomicReference<>();
        request.accept(value -> box.set(new Object[]{value}));
        await(() -> box.get() != null);
        @SuppressWarnings("unchecked") T value = (T) box.get()[0];
        return value;
    }

    /** The row view at the position, laying the list out first when it has not been. */
    public static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            // Lays the list out at 1080 by 1920, which binds the rows that fit. The position must
            // be among those rows, or holder stays null.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            holder = list.findViewHolderForAdapterPosition(position);
        }
        return holder.itemView;
    }
}
