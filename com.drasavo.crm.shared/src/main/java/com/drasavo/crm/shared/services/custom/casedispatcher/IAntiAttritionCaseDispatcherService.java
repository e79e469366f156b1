/*
 * Declares a single no-argument dispatchAll, so outcomes show only as side effects or a
 * ProcessingException.
 */
package com.drasavo.crm.shared.services.custom.casedispatcher;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IAntiAttritionCaseDispatcherService extends IService {

  void dispatchAll() throws ProcessingException;

}
