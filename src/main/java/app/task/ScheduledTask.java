/*
 * Marks methods with a required task name; SOURCE retention drops the annotation after
 * compilation, so only source tools such as annotation processors can read it.
 */
package app.task;

import kotlin.annotation.AnnotationTarget;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@kotlin.annotation.Target(allowedTargets = {AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER})
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.METHOD)
public @interface ScheduledTask {
    String taskName();
}
