package com.drasavo.crm.shared.core.common.cache;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Cache options of an item class. With optimizeLogicEnabled the item is shared by all partitions that
 * do not override it (its owner partition is computed); without, it is cached per partition.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PartitionedCacheable {

  /**
   * Read at runtime, hence the RUNTIME retention. The default shares an item across partitions.
   */
  boolean optimizeLogicEnabled() default true;
}
