package com.drasavo.crm.shared.core.common.option;

public interface IOptionProcessService {

  Object getCachedData();
}
