package com.drasavo.crm.shared.core.process;

public interface ICaseSummaryPreviewObjectFacade {
  void setRootKey(Object arg);
}
