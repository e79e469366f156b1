// Stand-in for the framework annotation org.eclipse.scout.rt.persistence.annotation.MetaManyToOne, written from its callers.
package org.eclipse.scout.rt.persistence.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Join property to one row of another entity: fromColumn of this table equals toColumn of the other, column by column.
 * A numeric fromColumn is a constant.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface MetaManyToOne {
  String property();

  Class<?> toEntity();

  String[] fromColumn();

  String[] toColumn();

  boolean requiresReverseJoin() default false;
}
