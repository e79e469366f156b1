// Stand-in for the framework annotation org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames, written from its callers.
package org.eclipse.scout.rt.persistence.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names of the key properties that the columns of a multi-column property hold, in column order.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ColumnPropertyNames {
  String[] value();
}
