package com.drasavo.crm.server.core.interfaces.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.persistence.TemporalType;

/**
 * Kept at runtime and allowed only on fields; describes one column of a stage 2 table.
 */
@Target(value = { ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
public @interface InterfacesStage2Column {

  String name();

  /**
   * datatype, normally one of "String", "Long", "Date", "BigDecimal", "Double"
   */
  Class<?> type() default String.class;

  boolean isLob() default false;

  /**
   * used if the type is a date to determine the precision of the column to store a date
   */
  TemporalType temporalType() default TemporalType.TIMESTAMP;

  /**
   * Maximaler Laenge in Datenbankspalte
   */
  int length() default 250;

  /**
   * Nur für BigDecimal
   * <p>
   * see {@link javax.persistence.Column#precision()}
   */
  int precision() default 19;

  /**
   * Nur für BigDecimal
   * <p>
   * see {@link javax.persistence.Column#scale()}
   */
  int scale() default 0;

  // The empty string is the default, so a non-empty value is needed to mark a format as given.
  String format() default "";

  String statement() default "";

}
