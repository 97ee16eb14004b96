/*
 * A method annotation kept at runtime that carries one tag string, with DEFAULT_TAG as the value
 * when none is given.
 */
package rxbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Tag {

    String DEFAULT_TAG= "rxbus_default_tag" ;

    /**
     * A method given no value gets DEFAULT_TAG.
     */
    String value() default DEFAULT_TAG ;

}
