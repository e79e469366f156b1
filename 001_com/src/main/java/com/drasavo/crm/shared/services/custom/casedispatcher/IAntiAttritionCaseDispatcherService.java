package com.drasavo.crm.shared.services.custom.casedispatcher;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

/**
 * Dispatches all anti-attrition cases in one call; takes no selection.
 */
public interface IAntiAttritionCaseDispatcherService extends IService {

  void dispatchAll() throws ProcessingException;

}
