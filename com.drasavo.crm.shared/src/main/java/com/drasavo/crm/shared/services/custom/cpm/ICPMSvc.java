/*
 * Declares one service operation that takes a message id as a Long and returns a boolean result.
 */
package com.drasavo.crm.shared.services.custom.cpm;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ICPMSvc extends IService {

  boolean execute(Long emessageId) throws ProcessingException;

}
