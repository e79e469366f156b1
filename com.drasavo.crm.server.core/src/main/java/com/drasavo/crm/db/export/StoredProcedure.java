package com.drasavo.crm.db.export;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a public static method as a database function, see {@link StoredProcedureDefinitionUtility}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface StoredProcedure {
  /**
   * function name in SQL
   */
  String name();

  /**
   * tables the function reads or writes; queries calling the function are synchronized with them
   */
  String[] influencedTables() default {};
}
