// Stand-in for the framework annotation org.eclipse.scout.rt.persistence.annotation.MetaEntity, written from its callers.
package org.eclipse.scout.rt.persistence.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an entity interface: the base class of its entity, the static facade its finders use and its binds class.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MetaEntity {
  Class<?> superClass();

  Class<?> jpaWrapperClass() default Object.class;

  Class<?> bindsClass() default Object.class;
}
