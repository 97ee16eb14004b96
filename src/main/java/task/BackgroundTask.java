/*
 * An abstract Runnable whose subclasses supply run, with no state of its own.
 */
package task;

/**
 * A unit of work handed to {@link TaskExecutor}; subclasses put the work in run().
 */
public abstract class BackgroundTask implements Runnable {

    public BackgroundTask() {
    }

    @Override
    public abstract void run();
}
