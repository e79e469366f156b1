/*
 * Stand-in for the framework's annotation choosing the input validation strategy of a service or operation, written
 * from the project's callers.
 */
package org.eclipse.scout.rt.shared.validate;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface InputValidation {

  Class<? extends IValidationStrategy> value();
}
