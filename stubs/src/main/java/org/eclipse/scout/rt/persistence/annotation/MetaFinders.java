// Stand-in for the framework annotation org.eclipse.scout.rt.persistence.annotation.MetaFinders, written from its callers.
package org.eclipse.scout.rt.persistence.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The finder methods of an entity.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MetaFinders {
  MetaFinder[] value();
}
