package com.drasavo.crm.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * One index on the physical table of an entity, listed in {@link DatabaseIndexes}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DatabaseIndex {
  String name();

  /**
   * The index columns, in index order. For a multi-column index the order matters to the database.
   */
  String[] columnNames();

  /**
   * Unique is false unless set.
   */
  boolean unique() default false;

  /**
   * true for a full text index over the columns
   */
  boolean fullText() default false;
}
