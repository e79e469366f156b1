/*
 * Run-time field annotation that describes one stage 1 table column by its name, Java type, LOB
 * flag and date precision, plus the size limits used for text and decimal values.
 */
package com.drasavo.crm.server.core.interfaces.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.persistence.TemporalType;

@Target(value = { ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
public @interface InterfacesStage1Column {

  String name();

  Class<?> type() default String.class;

  boolean isLob() default false;

  TemporalType temporalType() default TemporalType.TIMESTAMP;

  // The defaults match javax.persistence Column: length 250, precision 19 and scale 0.
  int length() default 250;

  int precision() default 19;

  int scale() default 0;

}
