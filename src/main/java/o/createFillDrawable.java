/*
 * Runtime-retained, deprecated method annotation, so reflection can read which Lifecycle.Event its
 * single element performOnCurrentTab names for an annotated method.
 */
package o;

import androidx.lifecycle.Lifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Associates the annotated method with a {@link Lifecycle.Event}.
 */
@Deprecated
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface createFillDrawable {

    Lifecycle.Event performOnCurrentTab();
}
