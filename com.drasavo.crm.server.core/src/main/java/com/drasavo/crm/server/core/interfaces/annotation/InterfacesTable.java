package com.drasavo.crm.server.core.interfaces.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Allowed only on types and kept at runtime; prefix and name together give the physical table
 * name.
 */
@Target({ ElementType.TYPE })
@Retention(RetentionPolicy.RUNTIME)
public @interface InterfacesTable {
  /**
   * Prefix "S1" "S2" "SBB" to create a table name for an interface processor<br>
   */
  String prefix();

  /**
   * The name part that will be composed to the physical tablename:<br>
   * StageBad (stageType.getName() + mdName --> SBBRelationMapping)
   * 
   * analogies
   * 
   * <pre>
   *   Stage2 (stageType.getPrefix() + mdName --> S2BMapping)
   * </pre>
   */
  String name();

  /**
   * If true creates a JPA class with an own business key column and an appropriate unique constraint
   */
  boolean generateIndex() default true;

}
