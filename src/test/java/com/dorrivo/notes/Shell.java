package com.dorrivo.notes;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import account.UserManager;

import api.ApiCallback;

import app.auth.ThirdLoginHolder;
import app.core.VipTipHelper;
import app.network.ApiManager;
import app.network.RetrofitClient;
import app.repository.NoteManager;
import app.todo.item.ClockItemBinder;
import app.todo.item.TodoItemRenderer;
import app.ui2.ClickUtils;
import app.ui2.DateUtils;
import app.ui2.ThrottleGuard;

import backend.BackendServer;

import com.dorrivo.notes.db.entity.CategoryEntity;
import com.dorrivo.notes.db.entity.NoteBookEntity;
import com.dorrivo.notes.db.entity.NoteEntity;
import com.dorrivo.notes.db.entity.TodoEntity;
import com.dorrivo.notes.db.manager.CategoryManager;
import com.dorrivo.notes.db.manager.TodoManager;

import io.reactivex.rxjava3.functions.Consumer;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.req.RegisterReq;
import net.evmedor.retrofit.bean.req.SmsCodeReq;
import net.evmedor.retrofit.bean.res.UserInfo;
import net.evmedor.retrofit.bean.res.UserInfoRes;

import org.robolectric.shadows.ShadowLooper;

/** The stand-in server, a signed-in user with a to-do and a note, and waits on the main looper. */
public final class Shell {
    /**
     * Each Shell owns its server; stop must be called to shut it down.
     */
    public final BackendServer server;

    public Shell() throws Exception {
        freshGuards();
        server = new BackendServer(0).start();
        // The address is assigned before initRetrofit runs, so the client is built while BASE_URL
        // already points at this server.
        RetrofitClient.BASE_URL = server.getBaseUrl();
        RetrofitClient.getInstance().initRetrofit();
    }

    public void stop() {
        // Guests are not logged out, so stop works whether or not the test signed in.
        if (!UserManager.getInstance().isGuest()) {
            UserManager.logout();
        }
        server.stop();
    }

    /**
     * Empties the app-wide tap guards (ClickUtils' and the clock and to-do rows'), which keep the taps of
     * earlier tests on the wall clock: a test's next tap on a guarded view then passes without waiting.
     */
    public static void freshGuards() {
        try {
            // Read by reflection with setAccessible, which reaches the field even if it is
            // private. get(null) works because the field is static. A renamed or missing field
            // becomes an AssertionError.
            Field guard = ClickUtils.class.getDeclaredField("GUARD");
            guard.setAccessible(true);
            ((ThrottleGuard) guard.get(null)).lastTimes.clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        ClockItemBinder.clickGuard.lastTimes.clear();
        TodoItemRenderer.clickGuard.lastTimes.clear();
    }

    /** Runs the main looper, its clock going on, until the condition holds, for 60 s at most (a loaded machine). */
    public static void await(BooleanSupplier condition) {
        int tries = 0;
        // The condition is checked before each step, so one that already holds returns at once
        // without touching the looper.
        while (!condition.getAsBoolean()) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            // 6000 steps of 10 ms looper time plus a 10 ms sleep give about 60 s; the sleep gives
            // work on other threads real time to finish.
            assertTrue("timed out", ++tries < 6000);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs a store call and waits for its callback's value. */
    public static <T> T call(java.util.function.Consumer<Consumer<T>> request) {
        // The value is boxed in a one-element array so a callback that delivers null still counts
        // as done; a bare null would look like no answer.
        AtomicReference<Object[]> box = new AtomicReference<>();
        request.accept(value -> box.set(new Object[]{value}));
        await(() -> box.get() != null);
        // Unchecked because the box holds Object; it only ever contains the T the callback
        // delivered.
        @SuppressWarnings("unchecked") T value = (T) box.get()[0];
        return value;
    }

    /**
     * done is what the waits check; result stays null unless onSuccess ran.
     */
    private static class Answer<T> extends ApiCallback<T> {
        ResponseResult<T> result;
        boolean done;

        @Override
        public void onSuccess(ResponseResult<T> result) {
            this.result = result;
        }

        @Override
        public void onFinish() {
            done = true;
        }
    }

    /** Registers a new account on the server and signs it in on the device. */
    public void signIn(String mobile) {
        signIn(server, mobile);
    }

    /** Registers a new account on this server and signs it in on the device. */
    public static void signIn(BackendServer server, String mobile) {
        MutableLiveData<ThirdLoginHolder> result = new MutableLiveData<>();
        // The wait ends on any value posted to result; which value it is goes unchecked here.
        UserManager.login(0, register(server, mobile), result);
        await(() -> result.getValue() != null);
    }

    /** An account on this server with the password abc12345, not signed in on the device. */
    public static UserInfo register(BackendServer server, String mobile) {
        SmsCodeReq sms = new SmsCodeReq();
        sms.area_code = "86";
        sms.mobile = mobile;
        sms.event = "register";
        Answer<Object> sent = new Answer<>();
        ApiManager.getInstance().sendSmsCode(sms, sent);
        // The code must be issued before the server is asked for it below, so this waits for the
        // send to finish; its result is not checked.
        await(() -> sent.done);

        RegisterReq req = new RegisterReq();
        req.area_code = "86";
        req.mobile = mobile;
        req.password = "abc12345";
        req.confirm_password = "abc12345";
        // The verify code is read from this server for the number.
        req.verifyCode = server.smsCode(mobile);
        Answer<UserInfoRes> registered = new Answer<>();
        ApiManager.getInstance().register(req, registered);
        await(() -> registered.done);
        // A failed registration leaves result null and fails here, not with a NullPointerException
        // on the next line.
        assertNotNull(registered.result);
        return registered.result.getData().getUserInfo();
    }

    /** A to-do due today, in a new category. */
    public static TodoEntity todoForToday(String categoryName, String name) {
        // Waits for the new category so its id can become the to-do's parent.
        CategoryEntity category = call(done -> CategoryManager.getInstance().create(categoryName, done));
        TodoEntity todo = new TodoEntity();
        todo.setId(VipTipHelper.getUuid());
        todo.refreshCreateTime();
        todo.setName(name);
        todo.setContent("");
        todo.setPriority(3);
        todo.setParentId(category.getId());
        todo.setDelParentId("");
        todo.setNoticeTime(-1);
        todo.setNoticeInterval(-1);
        todo.setEndTime(0L);
        // The due range is set as text: a slash-separated date from getTodayDate becomes
        // dash-separated, then spans 00:00:00 to 23:59:59 of that day.
        String today = DateUtils.getTodayDate().replace("/", "-");
        todo.setEndTimeRangeStart(today + " 00:00:00");
        todo.setEndTimeRangeEnd(today + " 23:59:59");
        // Save errors are only printed; the wait continues for the success callback.
        Shell.<Long>call(done -> TodoManager.getInstance().saveTodo(todo, done, Throwable::printStackTrace));
        return todo;
    }

    /** A note in a new notebook. */
    public static NoteEntity note(String folderName, String title) {
        // Waits for the new notebook so its id can become the note's parent.
        NoteBookEntity folder = call(done -> NoteManager.getInstance().createNotebook(folderName, done));
        NoteEntity note = new NoteEntity();
        note.setId(VipTipHelper.getUuid());
        note.refreshCreateTime();
        note.setTitle(title);
        // The content is the title wrapped in one paragraph tag, and the word count is the title's
        // character count.
        note.setContent("<p>" + title + "</p>");
        note.setContentWords(title.length());
        note.setParentId(folder.getId());
        Shell.<Long>call(done -> NoteManager.getInstance().saveNote(note, done, Throwable::printStackTrace));
        return note;
    }

    /** The first shown text view under root whose text contains the text, or null. */
    public static TextView findText(View root, String text) {
        // isShown also requires every ancestor to be visible, so text inside a hidden group never
        // matches.
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            // Depth-first in child order, so the match returned is the first one met in that
            // order.
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
