// Stand-in for the framework annotation org.eclipse.scout.commons.annotations.Priority (no registry serves it).
package org.eclipse.scout.commons.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Rank of a service or handler among others of the same type; higher wins.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Priority {
  float value();
}
