/*
 * A runtime-visible annotation for types that requires a name and offers four boolean flags; each
 * defaults to false except enabled, which defaults to true.
 */
package app;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface TypeInfo {
    boolean allowOverride() default false;

    boolean eager() default false;

    boolean internal() default false;

    String name();

    boolean enabled() default true;
}
