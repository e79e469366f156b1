package com.drasavo.crm.shared.services.custom.casedispatcher;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

/**
 * Dispatches all cases in one call; takes no selection.
 */
public interface ICaseDispatcherService extends IService {

  void dispatchAll() throws ProcessingException;

}
