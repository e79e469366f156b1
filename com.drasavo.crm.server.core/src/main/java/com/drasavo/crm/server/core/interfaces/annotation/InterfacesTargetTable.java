/*
 * Type annotation, kept at run time, with one required name; BsiBadCity gives it the value
 * BsiImportCity.
 */
package com.drasavo.crm.server.core.interfaces.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE })
public @interface InterfacesTargetTable {
  String name();
}
