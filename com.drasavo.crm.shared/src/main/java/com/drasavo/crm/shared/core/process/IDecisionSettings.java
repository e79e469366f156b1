package com.drasavo.crm.shared.core.process;

import java.io.Serializable;

import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * Settings of a decision step of a configurable decision type.
 */
public interface IDecisionSettings extends Serializable {

  /**
   * Points the settings at the copies made by the duplicator (e.g. the step uids they refer to).
   */
  void updateDecisionSettingsAfterDuplicate(IProcessDuplicator duplicator) throws ProcessingException;
}
