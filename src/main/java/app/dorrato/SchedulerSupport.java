/*
 * Runtime annotation for constructors, methods and types that names a scheduler as a string, with
 * the constants below as predefined values.
 */
package app.dorrato;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.CONSTRUCTOR, ElementType.METHOD, ElementType.TYPE})
public @interface SchedulerSupport {
    // NONE and CUSTOM are bare words, while the remaining five constants share the io.reactivex:
    // prefix.
    String NONE = "none";

    String CUSTOM = "custom";

    String TRAMPOLINE = "io.reactivex:trampoline";

    String NEW_THREAD = "io.reactivex:new-thread";

    String COMPUTATION = "io.reactivex:computation";

    String IO = "io.reactivex:io";

    String SINGLE = "io.reactivex:single";

    String value();
}
