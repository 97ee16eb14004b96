package account;

import static app.repository.Stores.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;


import app.reminder.SessionCleaner;
import app.repository.Stores;
import app.ui2.AppManager;

import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.db.entity.TodoEntity;
import com.dorrivo.notes.db.manager.TodoManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A to-do with a reminder is mirrored into the device calendar only where the user allowed it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class)
public class CalendarMirrorTest {

    /** The device's calendar: rows kept per table, as the system provider keeps them. */
    public static class DeviceCalendar extends ContentProvider {
        /**
         * Static, so rows survive across provider instances, and setUp clears it for each test.
         * Keyed by the first path segment, such as "events" or "reminders".
         */
        static final Map<String, List<ContentValues>> tables = new LinkedHashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        static List<ContentValues> table(Uri uri) {
            // Creates the table on first use, so a read of a table never written still adds a key.
            // An isEmpty check must therefore come before any such read.
            return tables.computeIfAbsent(uri.getPathSegments().get(0), k -> new ArrayList<>());
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            List<ContentValues> rows = table(uri);
            ContentValues row = new ContentValues(values);
            // Ids are 1-based positions, so the first row gets 1, which matches the id returned
            // below.
            row.put("_id", rows.size() + 1L);
            rows.add(row);
            // After the add, rows.size() equals the new row's _id, so the returned URI ends in
            // that id.
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            List<ContentValues> rows = table(uri);
            // Only _id and the account name are returned, whatever projection is asked for.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", CalendarContract.Calendars.ACCOUNT_NAME});
            for (ContentValues row : rows) {
                // With args, only the row whose _id equals args[0] is returned. The selection text
                // itself is not read.
                if (args == null || args[0].equals(row.getAsString("_id"))) {
                    cursor.addRow(new Object[]{row.getAsLong("_id"), row.getAsString(CalendarContract.Calendars.ACCOUNT_NAME)});
                }
            }
            return cursor;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Updates change nothing and report zero rows, and delete does the same.
            return 0;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    @Before
    public void setUp() {
        Stores.signIn(26);
        DeviceCalendar.tables.clear();
        Robolectric.setupContentProvider(DeviceCalendar.class, CalendarContract.AUTHORITY);
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        AppManager.getInstance().addActivity(screen);
    }

    @After
    public void tearDown() {
        // Clears the session before signing out, the reverse order of setUp.
        SessionCleaner.getInstance().clearAll();
        Stores.signOut();
    }

    @Test
    public void aRemindedToDoBecomesACalendarEventOnlyWithTheCalendarPermission() {
        // Without the calendar permissions, the save must leave the provider untouched, so no
        // table exists at all.
        save("without", "体检");
        assertTrue(DeviceCalendar.tables.isEmpty());

        Application app = RuntimeEnvironment.getApplication();
        // Robolectric grants both permissions for the rest of this test.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        TodoEntity todo = save("with", "复诊");
        List<ContentValues> events = DeviceCalendar.table(CalendarContract.Events.CONTENT_URI);
        assertEquals(1, events.size());
        assertEquals("复诊", events.get(0).getAsString(CalendarContract.Events.TITLE));
        // The event starts at the to-do's end time, in milliseconds.
        assertEquals(todo.getEndTimeMs(), events.get(0).getAsLong(CalendarContract.Events.DTSTART).longValue());
        ContentValues reminder = DeviceCalendar.table(CalendarContract.Reminders.CONTENT_URI).get(0);
        // The reminder's minutes equal the to-do's notice time of 15.
        assertEquals(15, reminder.getAsInteger(CalendarContract.Reminders.MINUTES).intValue());
        // The event id is the provider's first _id, 1, and it is stored back on the to-do.
        assertEquals(1, todo.getEventId());
    }

    private static TodoEntity save(String id, String name) {
        TodoEntity todo = new TodoEntity();
        todo.setId(id);
        todo.setName(name);
        todo.setParentId("0000000000000000");
        todo.setDelParentId("");
        todo.setNoticeTime(15);
        // The end time here is in seconds, 86,400 s (one day) past now.
        todo.setEndTime(System.currentTimeMillis() / 1000 + 86_400);
        todo.refreshCreateTime();
        // Runs saveTodo through Stores.result, which supplies the callback c. Errors go to an
        // empty handler.
        Stores.<Long>result(c -> TodoManager.getInstance().saveTodo(todo, c, e -> { }));
        return todo;
    }
}
