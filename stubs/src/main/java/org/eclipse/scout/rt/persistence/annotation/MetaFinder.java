// Stand-in for the framework annotation org.eclipse.scout.rt.persistence.annotation.MetaFinder, written from its callers.
package org.eclipse.scout.rt.persistence.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A static finder of the entity by the given properties, each an optional filter.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MetaFinder {
  String name();

  String[] propertyNames();
}
