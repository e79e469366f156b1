// Stand-in for the framework annotation org.eclipse.scout.commons.annotations.ConfigProperty (no registry serves it).
package org.eclipse.scout.commons.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a setter as a configurable property of the given type.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ConfigProperty {
  /**
   * The framework annotation declares more type constants; this stub has only these two.
   */
  String STRING = "STRING";
  String INTEGER = "INTEGER";

  String value();
}
