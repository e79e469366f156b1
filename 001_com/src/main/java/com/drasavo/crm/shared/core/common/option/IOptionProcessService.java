package com.drasavo.crm.shared.core.common.option;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface IOptionProcessService {

  Object getCachedData() throws ProcessingException;
}
