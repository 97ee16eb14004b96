/*
 * Method annotation kept at run time, whose thread defaults to EventThread.MAIN_THREAD and whose
 * tags default to an empty array.
 */
package rxbus;

import com.hwangjr.rxbus.thread.EventThread;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
    EventThread thread() default EventThread.MAIN_THREAD;
    Tag[] tags() default {};
}
