/*
 * Stand-in for the case framework's marker of the bean properties (getter/setter pairs) that a case's data carries,
 * written from the project's callers.
 */
package com.drasavo.scout.shared.bsicase;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface BsiCaseBeanProperty {
}
