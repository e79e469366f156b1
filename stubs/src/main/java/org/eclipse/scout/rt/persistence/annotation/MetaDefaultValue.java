// Stand-in for the framework annotation org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue, written from its callers.
package org.eclipse.scout.rt.persistence.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Default of a property: as Java expression and as SQL literal.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MetaDefaultValue {
  String java() default "";

  String sql() default "";
}
