/*
 * Declares a Scout service for a card control log that reads records for a card number as
 * Object[][] rows and stores one card operation with its action, reason and response.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IExtCardControlLogProcessService extends IService {
  Object[][] loadRecordsByCardNo(String cardNo) throws ProcessingException;

  void storeCardOperation(String cardNo, String msgAction, String msgReason, String msgResponse) throws ProcessingException;
}
