package com.drasavo.crm.shared.services.process.zalvovio;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

/**
 * Contract for flagging an entity as a violation.
 */
public interface ISearchService extends IService {

  /** 
   * Method markViolation.
   * Can specify the change request id in uploadedZipFile field: format : changeRequestId:???####**
   * 
   * @param entityNr Long
   * @param entityType Long
   * @param entityCommand String
   * @param uploadedZipFile String
   * @throws ProcessingException
   */
  void markViolation(Long entityNr, Long entityType, String entityCommand, String uploadedZipFile)
      throws ProcessingException;
}
