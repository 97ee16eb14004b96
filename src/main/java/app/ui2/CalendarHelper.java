/*
 * Manages a dedicated local calendar in the Android calendar provider, along with the events and
 * alert reminders placed in it. getOrCreateCalendarId finds the calendar by its account name or
 * inserts it in sync-adapter mode. addEventWithReminder stores one event plus one reminder and
 * returns both row ids, and updateEvent and deleteEvent later act on that same id pair. The event
 * methods take their Activity from AppManager and write nothing unless ActivityUtils reports both
 * calendar permissions granted. They catch exceptions, and the add and update methods report
 * failure through their return values.
 */
package app.ui2;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.CalendarContract;

import java.util.Calendar;
import java.util.TimeZone;

public class CalendarHelper {

    /**
     * Calendars are matched by this account name alone; findCalendarId does not look at the
     * account type when scanning.
     */
    public static final String ACCOUNT_NAME = "calendar@notes.example";
    /**
     * Same string as the calendar provider's local account type, used both in the inserted row and
     * in the sync-adapter query parameters.
     */
    public static final String ACCOUNT_TYPE = "LOCAL";
    /**
     * Used as both the internal NAME and the display name of the created calendar.
     */
    public static final String CALENDAR_DISPLAY_NAME = "备忘日历";


    /**
     * Inserts one calendar row owned by ACCOUNT_NAME and returns its new _ID, or -1 when the
     * provider returns no Uri. It does not look for an existing calendar, so getOrCreateCalendarId
     * calls findCalendarId first.
     */
    public static long createLocalCalendar(Context context) {
        final TimeZone localTimeZone = TimeZone.getDefault();

        // 准备本地日历数据
        ContentValues localValues = new ContentValues();
        localValues.put(
                CalendarContract.Calendars.NAME,
                CALENDAR_DISPLAY_NAME

        );
        localValues.put(
                CalendarContract.Calendars.ACCOUNT_NAME,
                ACCOUNT_NAME
        );
        localValues.put(
                CalendarContract.Calendars.ACCOUNT_TYPE,
                ACCOUNT_TYPE
        );
        localValues.put(
                CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
                CALENDAR_DISPLAY_NAME
        );
        // VISIBLE and SYNC_EVENTS are set to 1 so the calendar's events are shown and kept on the
        // device.
        localValues.put(
                CalendarContract.Calendars.VISIBLE,
                1
        );
        localValues.put(
                CalendarContract.Calendars.CALENDAR_COLOR,
                Color.BLUE
        );
        // Owner access level lets the app create, change and delete events in this calendar.
        localValues.put(
                CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
                CalendarContract.Calendars.CAL_ACCESS_OWNER
        );
        localValues.put(
                CalendarContract.Calendars.SYNC_EVENTS,
                1
        );
        // The calendar takes the device's default time zone at creation time.
        localValues.put(
                CalendarContract.Calendars.CALENDAR_TIME_ZONE,
                localTimeZone.getID()
        );
        localValues.put(
                CalendarContract.Calendars.OWNER_ACCOUNT,
                ACCOUNT_NAME
        );
        localValues.put(
                CalendarContract.Calendars.CAN_ORGANIZER_RESPOND,
                0
        );

        ContentResolver contentResolver = context.getContentResolver();
        Uri calendarUri = CalendarContract.Calendars.CONTENT_URI;
        Uri.Builder calendarUriBuilder = calendarUri.buildUpon();
        // The provider accepts inserts into Calendars only from a sync adapter, and sync-adapter
        // mode also needs the account name and type as query parameters.
        calendarUriBuilder.appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true");
        calendarUriBuilder.appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
        calendarUriBuilder.appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, ACCOUNT_TYPE);
        calendarUri = calendarUriBuilder.build();

        Uri result = contentResolver.insert(calendarUri, localValues);
        // parseId reads the trailing numeric segment of the returned row Uri.
        return result == null ? -1 : ContentUris.parseId(result);
    }

    /**
     * Returns {eventId, reminderId}, and each slot stays -1 unless its own insert succeeded. So
     * {id, -1} means the event exists without its reminder, and {-1, -1} means nothing was
     * written.
     */
    public static long[] addEventWithReminder(String title, String description, long startTimestamp, long endTimestamp, int minutesBefore) {
        long[] ids = new long[2];
        ids[0] = -1L;
        ids[1] = -1L;
        try {
            // With no top Activity the method writes nothing and returns both slots as -1.
            Activity activity = AppManager.getInstance().getTopActivity();
            if (activity != null) {
                if (!ActivityUtils.hasPermissions(
                        activity,
                        android.Manifest.permission.WRITE_CALENDAR,
                        android.Manifest.permission.READ_CALENDAR
                )) {
                    return ids;
                }

                // May insert the local calendar on first use; a negative id means it could neither
                // be found nor created.
                int calId = getOrCreateCalendarId(activity);
                if (calId < 0) {
                    return ids;
                }

                ContentValues contentValues = new ContentValues();
                contentValues.put(CalendarContract.Events.TITLE, title);
                contentValues.put(CalendarContract.Events.DESCRIPTION, description);
                contentValues.put(CalendarContract.Events.CALENDAR_ID, calId);
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(startTimestamp);
                startTimestamp = calendar.getTime().getTime();

                // A zero-length event is stretched to one minute: start = end = 1,000,000 ms gives
                // an end of 1,060,000 ms. An end before the start is passed through unchanged.
                if (endTimestamp == startTimestamp) {
                    endTimestamp += 60000L;
                }

                calendar.setTimeInMillis(endTimestamp);
                endTimestamp = calendar.getTime().getTime();
                contentValues.put(CalendarContract.Events.DTSTART, startTimestamp);
                contentValues.put(CalendarContract.Events.DTEND, endTimestamp);
                contentValues.put(CalendarContract.Events.HAS_ALARM, 1);
                // DTSTART and DTEND are UTC milliseconds; EVENT_TIMEZONE only records the zone the
                // event is shown in, here the device default.
                contentValues.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());

                ContentResolver cr = activity.getContentResolver();
                // A null Uri means the provider rejected the event, so no reminder is attempted
                // and both slots stay -1.
                Uri uri = cr.insert(CalendarContract.Events.CONTENT_URI, contentValues);
                if (uri == null) {
                    return ids;
                }
                long eventId;
                ids[0] = eventId = ContentUris.parseId(uri);

                // 创建提醒时间
                ContentValues reminderValues = new ContentValues();
                // The reminder is linked to the event just inserted and fires minutesBefore
                // minutes before DTSTART as an alert.
                reminderValues.put(CalendarContract.Reminders.EVENT_ID, eventId);
                reminderValues.put(CalendarContract.Reminders.MINUTES, minutesBefore);
                reminderValues.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                uri = cr.insert(CalendarContract.Reminders.CONTENT_URI, reminderValues);
                if (uri != null) {
                    ids[1] = ContentUris.parseId(uri);
                }
            }
        } catch (Exception e) {
            // Any provider or permission exception is logged, and whatever ids were already filled
            // in are returned.
            Logger.error(e);
        }

        return ids;
    }
    
    /**
     * Returns the existing calendar's id if there is one. Otherwise it creates the calendar and
     * reads the id again through findCalendarId, rather than narrowing the long that
     * createLocalCalendar returns. Returns -1 when creation fails or the new row cannot be found.
     */
    public static int getOrCreateCalendarId(Context context) {
        int calId = findCalendarId(context);
        if (calId >= 0) {
            return calId;
        }

        long localCalendarId = createLocalCalendar(context);

        if (localCalendarId >= 0) {
            return findCalendarId(context);
        }

        return -1;
    }

    /**
     * Reads every calendar row with a null projection, so all columns, and returns the _ID of the
     * first row whose ACCOUNT_NAME equals ACCOUNT_NAME. A null cursor, no rows or no match each
     * give -1, and try-with-resources closes the cursor on every return path.
     */
    public static int findCalendarId(Context context) {
        // 查询 Calendars 表
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                null,
                null,
                null,
                null)) {
            if (cursor == null) {
                return -1;
            }

            if (cursor.getCount() <= 0) {
                return -1;
            }

            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndex(CalendarContract.Calendars.ACCOUNT_NAME));
                if (ACCOUNT_NAME.equals(name)) {
                    return cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID));
                }
            }
        }
        return -1;
    }


    /**
     * True when an Events row with this _ID exists; deleteEvent uses it to skip an event that is
     * already gone. The id is passed as a selection argument, not pasted into the clause.
     */
    public static boolean hasEvent(Context context, long eventId) {
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                null,
                BaseColumns._ID + "=?",
                new String[]{String.valueOf(eventId)},
                null)) {
            if (cursor == null) {
                return false;
            }

            if (cursor.getCount() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same lookup as hasEvent, run against the Reminders table.
     */
    public static boolean hasReminder(Context context, long reminderId) {
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Reminders.CONTENT_URI,
                null,
                BaseColumns._ID + "=?",
                new String[]{String.valueOf(reminderId)},
                null)) {
            if (cursor == null) {
                return false;
            }

            if (cursor.getCount() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Deletes the calendar found by findCalendarId. It returns early whenever
     * ActivityUtils.requestPermissions returns true, and does nothing when no calendar with
     * ACCOUNT_NAME exists.
     */
    public static void removeCalendar(Activity activity) {
        if (ActivityUtils.requestPermissions(activity, android.Manifest.permission.WRITE_CALENDAR,
                android.Manifest.permission.READ_CALENDAR)) {
            return;
        }
        int id = findCalendarId(activity);
        if (id < 0) {
            return;
        }
        activity.getContentResolver().delete(CalendarContract.Calendars.CONTENT_URI,
                BaseColumns._ID + "=?",
                new String[]{String.valueOf(id)});
    }

    /**
     * 根据事件 id 删除事件
     */
    public static void deleteEvent(long eventId, long reminderId) {
        // Removes the event first and only then its reminder. A missing event or a delete count of
        // -1 stops the method before the reminder step, so in that case the reminder row is left
        // in place. Exceptions are printed, not thrown.
        try {
            Activity activity = AppManager.getInstance().getTopActivity();
            if (activity != null) {
                if (!ActivityUtils.hasPermissions(
                        activity,
                        android.Manifest.permission.WRITE_CALENDAR,
                        android.Manifest.permission.READ_CALENDAR
                )) {
                    return;
                }

                if (!hasEvent(activity, eventId)) {
                    return;
                }

                int result = activity.getContentResolver().delete(CalendarContract.Events.CONTENT_URI,
                        BaseColumns._ID + "=?",
                        new String[]{String.valueOf(eventId)});
                if (result == -1) {
                    return;
                }

                if (!hasReminder(activity, reminderId)) {
                    return;
                }

                activity.getContentResolver().delete(CalendarContract.Reminders.CONTENT_URI,
                        BaseColumns._ID + "=?",
                        new String[]{String.valueOf(reminderId)});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for both calendar permissions through ActivityUtils and does not read the result; the
     * event methods each check the grant again with hasPermissions before any write.
     */
    public static void requestCalendarPermission(Activity activity) {
        String[] permissions = new String[]{android.Manifest.permission.WRITE_CALENDAR,
                android.Manifest.permission.READ_CALENDAR};

        ActivityUtils.requestPermissions(activity, permissions);
    }

    /**
     * Rewrites the title, description, times and time zone of event eventId, then the reminder row
     * reminderId. Returns 0 without the permissions and -1 when either update matches no row.
     * Otherwise it returns eventId, which includes the cases where there is no top Activity or an
     * exception was printed. The event keeps its calendar, since CALENDAR_ID is not set.
     */
    public static long updateEvent(long eventId, long reminderId, String title, String description, long startTimestamp, long endTimestamp, int minutesBefore) {
        try {
            Activity activity = AppManager.getInstance().getTopActivity();
            if (activity != null) {
                if (!ActivityUtils.hasPermissions(
                        activity,
                        android.Manifest.permission.WRITE_CALENDAR,
                        android.Manifest.permission.READ_CALENDAR
                )) {
                    return 0L;
                }

                ContentValues contentValues = new ContentValues();
                contentValues.put(CalendarContract.Events.TITLE, title);
                contentValues.put(CalendarContract.Events.DESCRIPTION, description);
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(startTimestamp);
                startTimestamp = calendar.getTime().getTime();

                // Same one-minute stretch for zero-length events as in addEventWithReminder.
                if (endTimestamp == startTimestamp) {
                    endTimestamp += 60000L;
                }
                calendar.setTimeInMillis(endTimestamp);
                endTimestamp = calendar.getTime().getTime();
                contentValues.put(CalendarContract.Events.DTSTART, startTimestamp);
                contentValues.put(CalendarContract.Events.DTEND, endTimestamp);
                contentValues.put(CalendarContract.Events.HAS_ALARM, 1);
                contentValues.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());

                ContentResolver cr = activity.getContentResolver();

                // 更新事件
                if (cr.update(CalendarContract.Events.CONTENT_URI,
                        contentValues,
                        BaseColumns._ID + "=?",
                        new String[]{String.valueOf(eventId)}) <= 0) {
                    // The reminder is not touched when the event update matched nothing.
                    return -1L;
                }

                // 更新提醒时间
                ContentValues reminderValues = new ContentValues();
                // EVENT_ID is written again so the reminder row stays tied to eventId along with
                // its new lead time.
                reminderValues.put(CalendarContract.Reminders.EVENT_ID, eventId);
                reminderValues.put(CalendarContract.Reminders.MINUTES, minutesBefore);
                reminderValues.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                if (cr.update(CalendarContract.Reminders.CONTENT_URI,
                        reminderValues,
                        BaseColumns._ID + "=?",
                        new String[]{String.valueOf(reminderId)}) <= 0) {
                    return -1L;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return eventId;
    }
}
