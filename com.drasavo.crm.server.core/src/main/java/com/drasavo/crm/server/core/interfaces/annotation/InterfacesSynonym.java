package com.drasavo.crm.server.core.interfaces.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Allowed only on types and kept at runtime, so the synonym name can be read from the class.
 */
@Target({ ElementType.TYPE })
@Retention(RetentionPolicy.RUNTIME)
public @interface InterfacesSynonym {
  /**
   * The name part that will be composed to the classname to produce the synonym:<br>
   * StageBad (stageType.getName() + mdName --> SBBMutation)
   * 
   * analogies
   * 
   * <pre>
   *   Stage2 (stageType.getPrefix() + mdName --> S2MutationMapping)
   * </pre>
   */
  String name();

}
