/*
 * Annotation carrying an RxJava backpressure kind, allowed on types and methods and kept at
 * runtime so reflection can read its value.
 */
package app.dorrato;

import io.reactivex.rxjava3.annotations.BackpressureKind;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface BackpressureSupport {
    BackpressureKind value();
}
