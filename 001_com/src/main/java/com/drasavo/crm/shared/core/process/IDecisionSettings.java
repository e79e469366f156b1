package com.drasavo.crm.shared.core.process;

public interface IDecisionSettings {
  void updateDecisionSettingsAfterDuplicate(Object arg);
}
