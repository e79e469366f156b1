/*
 * Stand-in for the framework's annotation requiring a value to be a key its lookup call knows, written from the
 * project's callers.
 */
package org.eclipse.scout.rt.shared.validate.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.METHOD})
public @interface LookupValue {

  Class<? extends LookupCall> value();

  /**
   * true: the check applies to the values inside the annotated one (array elements, ...)
   */
  boolean subtree() default false;
}
