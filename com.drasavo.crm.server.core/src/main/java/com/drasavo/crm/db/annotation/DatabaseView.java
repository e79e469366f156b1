package com.drasavo.crm.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an entity that is backed by a database view instead of a table. The view is named by the
 * entity's table name, its columns are {@link #columns()} and its body is {@link #sqlSelect()}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DatabaseView {
  /**
   * One name per column of the select, in the order the select returns them.
   */
  String[] columns();

  String sqlSelect();
}
