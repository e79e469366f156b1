package com.drasavo.crm.server.core.process;

/**
 * Property-name constants for the step transition entity, used as its storage keys and as the base
 * for aliased names.
 */
public interface BsiUcStepTransition_ {

  String TABLE = "BsiUcStepTransition";
  String defaultTransition = "defaultTransition";
  String key = "key";
  String transitionValue = "transitionValue";
  String versionId = "versionId";
}
