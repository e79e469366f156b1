// Stand-in for the framework annotation org.eclipse.scout.rt.persistence.annotation.MetaJoins, written from its callers.
package org.eclipse.scout.rt.persistence.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The join properties of an entity, which implicit joins of the SQL92 text ("JOIN a.joinX AS x") resolve through.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MetaJoins {
  MetaManyToOne[] manyToOne() default {};

  MetaOneToMany[] oneToMany() default {};
}
