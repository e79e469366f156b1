package com.drasavo.crm.shared.core.common.security;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The levels (values of {@link IPermissionLevel}) a permission class can be granted with.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PermissionLevels {

  /**
   * Kept at runtime so the levels can be read off the annotated permission class by reflection.
   */
  int[] levels();
}
