/*
 * Robolectric tests on a 360x720dp xhdpi screen with native graphics check that list rows, a popup
 * and a calendar show their parts. A Shell signs in before each test and is stopped after it. The
 * home test seeds a to-do, a clock and a bill, then launches the app from its launcher intent
 * through StartActivity into MainActivity. It switches the home list between its to-do, clock and
 * accounting tabs and finds each seeded row by its text. The other tests build the time popup and
 * the clock-in calendar directly.
 */
package screens;

import static accounting.AccountingData.bill;
import static accounting.AccountingData.book;
import static accounting.AccountingData.category;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.clock.ClockSession;
import app.databinding.FragmentHomeBinding;
import app.databinding.MainBinding;
import app.ui2.DateUtils;

import com.dorrivo.notes.OnScreen;
import com.dorrivo.notes.R;
import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.Shell;
import com.dorrivo.notes.view.main.view.ClockActivity;
import com.dorrivo.notes.view.main.view.MainActivity;
import com.dorrivo.notes.view.start.StartActivity;

import fragments.ClockFragment;
import notes.HomeFragment;
import popup.CreateTimePopup;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The home day list's rows, the to-do time popup and the clock-in week calendar show their parts, on screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class, qualifiers = "w360dp-h720dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeRowsShownTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Shell shell;

    @Before
    public void setUp() throws Exception {
        shell = new Shell();
        // The random suffix from 100 to 998 gives each run a different sign-in value.
        shell.signIn("13500135" + (100 + (int) (Math.random() * 899)));
    }

    @After
    public void tearDown() {
        shell.stop();
    }

    /** The row under the list that shows the text. */
    private static View row(RecyclerView list, String text) {
        // The text may appear only after the rows bind, so the test waits for it. The loop below
        // then climbs parents until the parent is the list, which yields the list's direct child,
        // the whole row. The text must lie inside the list.
        Shell.await(() -> Shell.findText(list, text) != null);
        View view = Shell.findText(list, text);
        while (view.getParent() != list) view = (View) view.getParent();
        return view;
    }

    @Test
    public void homeRowsShowTheirParts() throws Exception {
        Shell.todoForToday("家务", "买牛奶");
        String today = DateUtils.getTodayDate();
        ClockSession.clock("跑步", today, "", "1,2,3,4,5,6,7");
        bill("i1", category(book("b1", "家庭"), "c1", "餐饮", true), 2500, "08:30:00", "早饭");
        // The launcher intent starts StartActivity the way a tap on the app icon would.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launcher).setup().visible().get();
        ShadowLooper.idleMainLooper();
        // The start screen shows a popup first, and tapping agree lets it move on. The activity it
        // starts next is then built as MainActivity.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.agree).performClick();
        ShadowLooper.idleMainLooper();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(start).getNextStartedActivity()).setup().visible().get();
        ((MainBinding) main.binding).homeBg.performClick();
        // The home fragment is added after the click, so it is awaited and then picked out of the
        // fragment list by type.
        Shell.await(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(HomeFragment.class::isInstance));
        ShadowLooper.idleMainLooper();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(HomeFragment.class::isInstance).findFirst().get();
        FragmentHomeBinding b = home.binding;

        View todo = row(b.rcv, "买牛奶");
        // The directory name can be bound after the title, so the test waits until the row shows
        // it too.
        Shell.await(() -> Shell.findText(todo, "家务") != null);
        OnScreen.assertShown(todo.findViewById(R.id.title), todo.findViewById(R.id.directory), todo.findViewById(R.id.flag),
                todo.findViewById(R.id.time), todo.findViewById(R.id.state), b.rcv.getChildAt(0).findViewById(R.id.calendarState));

        b.tabClock.performClick();
        View clock = row(b.rcv, "跑步");
        OnScreen.assertShown(clock.findViewById(R.id.icon), clock.findViewById(R.id.title), clock.findViewById(R.id.count));
        // The progress ring is checked by its width and visibility instead of through assertShown.
        assertTrue("the clock-in ring has room", clock.findViewById(R.id.progress).getWidth() > 0 && clock.findViewById(R.id.progress).isShown());

        b.tabAccounting.performClick();
        // Bill rows are found by their category name.
        View bill = row(b.rcv, "餐饮");
        OnScreen.assertShown(bill.findViewById(R.id.icon), bill.findViewById(R.id.name), bill.findViewById(R.id.money),
                bill.findViewById(R.id.time), bill.findViewById(R.id.ledger));
    }

    @Test
    public void timePopupShowsItsArrowsAndButtons() throws Exception {
        ClockActivity activity = Robolectric.buildActivity(ClockActivity.class).setup().visible().get();
        CreateTimePopup popup = new CreateTimePopup(activity);
        popup.setDateRange(LocalDate.now().toString(), "2099-12-31");
        popup.showAt(activity.getWindow().getDecorView());
        ShadowLooper.idleMainLooper();
        View v = popup.getContentView();
        OnScreen.assertShown(v.findViewById(R.id.preYear), v.findViewById(R.id.preMonth), v.findViewById(R.id.nextMonth),
                v.findViewById(R.id.nextYear), v.findViewById(R.id.curDate), v.findViewById(R.id.singleTime),
                v.findViewById(R.id.remind), v.findViewById(R.id.remindIcon), v.findViewById(R.id.rateIcon), v.findViewById(R.id.sure),
                v.findViewById(R.id.cancel));
        // Tapping remind opens its panel with its own cancel and sure buttons. Cancel closes that
        // panel before the single-time mode and its time panel are opened.
        popup.binding.remind.performClick();
        ShadowLooper.idleMainLooper();
        OnScreen.assertShown(v.findViewById(R.id.remindCancel), v.findViewById(R.id.remindSure));
        v.findViewById(R.id.remindCancel).performClick();
        popup.binding.singleTime.performClick();
        popup.binding.time.performClick();
        ShadowLooper.idleMainLooper();
        OnScreen.assertShown(v.findViewById(R.id.timeCancel), v.findViewById(R.id.timeSure));
    }

    @Test
    public void clockInWeekCalendarDrawsItsDates() throws Exception {
        ClockActivity clockIn = Robolectric.buildActivity(ClockActivity.class).setup().visible().get();
        ShadowLooper.idleMainLooper();
        ClockFragment fragment = (ClockFragment) clockIn.getSupportFragmentManager().findFragmentById(R.id.fragment);
        View calendar = fragment.binding.calendar;
        List<String> drawn = new ArrayList<>();
        // The bitmap takes the calendar's laid-out size, so the calendar must already have a
        // nonzero width and height. The anonymous Canvas records every string passed to drawText
        // and still draws it.
        Canvas canvas = new Canvas(Bitmap.createBitmap(calendar.getWidth(), calendar.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
                super.drawText(text, x, y, paint);
            }
        };
        calendar.draw(canvas);
        // On the 7th of a month, for instance, the string 7 must be among the drawn texts. The
        // drawn list goes into the message so a failure shows what was drawn.
        assertTrue("today's date is drawn: " + drawn, drawn.contains(String.valueOf(LocalDate.now().getDayOfMonth())));
    }
}
