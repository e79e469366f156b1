/*
 * Marks methods with two strings, format and statement, which are both empty unless set and can be
 * read by reflection at run time.
 */
package com.drasavo.crm.server.core.interfaces.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface InterfacesInternal {
  public String format() default "";

  public String statement() default "";
}
