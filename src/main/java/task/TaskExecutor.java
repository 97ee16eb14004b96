/*
 * A lazily created singleton that holds a fixed background pool and a Handler on the main looper.
 * execute and its aliases queue work on the pool. post and postDelayed always queue on the main
 * thread, while runOnMainThread runs the task inline when the caller is already on that thread.
 * Most public methods only delegate to these four.
 */
package task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs work on a shared background pool and hands results back to the main thread.
 */
public class TaskExecutor {

    /**
     * Volatile so that the double-checked getInstance publishes a fully built executor to other
     * threads.
     */
    private static volatile TaskExecutor instance;

    private final ExecutorService background;
    /**
     * Bound to the main looper, so posted tasks run on the main thread whichever thread posts
     * them.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private TaskExecutor() {
        // The processor count, clamped to the range 2 to 4. One core gives 2 threads, eight cores
        // give 4.
        int threads = Math.max(2, Math.min(4, Runtime.getRuntime().availableProcessors()));
        // Numbers threads task-1, task-2 and so on over the pool's life. Threads created after a
        // timeout get new numbers.
        AtomicInteger count = new AtomicInteger();
        ThreadFactory factory = r -> {
            Thread thread = new Thread(r, "task-" + count.incrementAndGet());
            // Daemon threads do not keep the JVM running.
            thread.setDaemon(true);
            return thread;
        };
        // Core and maximum sizes are equal and the queue is unbounded. Work beyond the thread
        // count waits in the queue and is not rejected for lack of room.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(threads, threads, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), factory);
        // Lets even core threads end after 30 idle seconds, so an idle pool holds no threads.
        pool.allowCoreThreadTimeOut(true);
        background = pool;
    }

    public static TaskExecutor getInstance() {
        // The first check, without the lock, skips locking once the instance exists. The second
        // check, under the lock, stops two threads from each building an instance.
        if (instance == null) {
            synchronized (TaskExecutor.class) {
                if (instance == null) {
                    instance = new TaskExecutor();
                }
            }
        }
        return instance;
    }

    public static TaskExecutor getExecutor() {
        return getInstance();
    }

    private static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** Runs the task on the background pool. */
    public void execute(Runnable task) {
        background.execute(task);
    }

    public void executeBackground(Runnable task) {
        execute(task);
    }

    public void runOnBackground(Runnable task) {
        execute(task);
    }

    public void addTask(Runnable task) {
        execute(task);
    }

    /** Queues the task on the main thread, also when called from it. */
    public void post(Runnable task) {
        mainHandler.post(task);
    }

    public void postToMain(Runnable task) {
        post(task);
    }

    public void postDelayed(Runnable task, long delayMillis) {
        mainHandler.postDelayed(task, delayMillis);
    }

    public void runDelayed(Runnable task, long delayMillis) {
        postDelayed(task, delayMillis);
    }

    public void schedule(Runnable task, long delayMillis) {
        postDelayed(task, delayMillis);
    }

    public void runOnMainThreadDelayed(Runnable task, long delayMillis) {
        postDelayed(task, delayMillis);
    }

    /** Runs the task at once when already on the main thread, else queues it there. */
    public void runOnMainThread(Runnable task) {
        if (isMainThread()) {
            // Runs synchronously, so the caller waits for it and any exception reaches the caller.
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    public void runOnUiThread(Runnable task) {
        runOnMainThread(task);
    }

    public void runOnMain(Runnable task) {
        runOnMainThread(task);
    }

    public void runOnUi(Runnable task) {
        runOnMainThread(task);
    }
}
