/*
 * Has the same single dispatchAll contract as the anti-attrition dispatcher, declared as a
 * separate service type.
 */
package com.drasavo.crm.shared.services.custom.casedispatcher;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ICaseDispatcherService extends IService {

  void dispatchAll() throws ProcessingException;

}
