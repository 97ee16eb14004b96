/*
 * Pairs a background Executor with a main-thread Handler behind one interface; DEFAULT creates
 * each one lazily on its first request and returns the same instance afterwards.
 */
package threading;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 执行器和HandlerProvider
 */
public interface ExecutorHandlerProvider {

    Executor getExecutor();

    Handler getHandler();

    ExecutorHandlerProvider DEFAULT = new ExecutorHandlerProvider() {

        public Executor executor;
        public Handler handler;

        @Override
        public Executor getExecutor() {
            // A cached thread pool starts threads as tasks arrive and reuses idle ones.
            if (executor == null)
                executor = Executors.newCachedThreadPool();
            return executor;
        }

        @Override
        public Handler getHandler() {
            // The Handler is bound to the main Looper, so runnables posted to it run on the UI
            // thread.
            if (handler == null)
                handler = new Handler(Looper.getMainLooper());
            return handler;
        }

    };

}
