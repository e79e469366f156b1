package com.drasavo.crm.shared.services.process.zalvovio.json;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <h3>JSON</h3> Annotation to disable or override settings
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE, ElementType.METHOD })
public @interface JSON {

  /**
   * Whether the annotated type or method is included. (Default: true)
   */
  boolean include() default true;
}
