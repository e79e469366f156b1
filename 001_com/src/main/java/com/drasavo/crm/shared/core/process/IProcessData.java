package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;
public interface IProcessData {
  Uid[] getVisibleAttributeUids();

  String getPrimaryProcessId();

  String getName();

  String getVersionString();
}
