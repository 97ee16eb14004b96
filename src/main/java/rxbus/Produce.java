/*
 * A method annotation that carries a delivery thread and a set of tags.
 */
package rxbus;

import com.hwangjr.rxbus.thread.EventThread;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * RUNTIME retention keeps this annotation readable by reflection while the app runs.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Produce {
    /**
     * Main thread unless stated.
     */
    EventThread thread() default EventThread.MAIN_THREAD;
    /**
     * No tags by default.
     */
    Tag[] tags() default {};
}
