package com.drasavo.crm.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The indexes of the physical table of an entity.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DatabaseIndexes {
  /**
   * This array and value both default to empty, so either form may be used alone.
   */
  DatabaseIndex[] indexes() default {};

  /**
   * same as {@link #indexes()}, for the short form <code>@DatabaseIndexes({...})</code>
   */
  DatabaseIndex[] value() default {};
}
