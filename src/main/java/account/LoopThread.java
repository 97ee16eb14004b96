/*
 * Singleton that keeps a running flag: start sets it and launches one thread that calls tick
 * repeatedly until stop clears it. Stop also disposes any observer still held and drops the
 * reference.
 */
package account;

import java.util.concurrent.CountDownLatch;

import io.reactivex.rxjava3.observers.DisposableObserver;

public class LoopThread {

    public DisposableObserver<?> disposable;
    /**
     * Volatile so the loop thread sees the write from stop and leaves runLoop.
     */
    public volatile boolean running = false;

    public static class Holder {
        public static LoopThread instance = new LoopThread();
    }

    public static LoopThread getInstance() {
        return Holder.instance;
    }

    public final void tick() {
        CountDownLatch latch = new CountDownLatch(1);

    }


    public final void runLoop() {
        while (running) {
            tick();
        }
    }

    public void start() {
        if (running) {
            return;
        }

        running = true;
        new Thread(() -> runLoop()).start();
    }

    public void stop() {
        running = false;

        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = null;
    }
}
