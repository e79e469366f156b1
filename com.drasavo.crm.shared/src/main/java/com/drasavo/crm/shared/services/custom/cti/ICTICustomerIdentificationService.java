package com.drasavo.crm.shared.services.custom.cti;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

/**
 * Identifies the calling client from the call list data and returns the resulting case id as a
 * primitive long, so an implementation cannot report "no case" as null.
 */
public interface ICTICustomerIdentificationService extends IService {

  /**
   * Provides a service two identify clients using enriched customer data (reverse lookup and calling id), located in the
   * call list.
   * 
   * @return caseId of the identified client
   * @throws ProcessingException
   */
  long executeCustomerIdentification(Long caseId, Long userId, Long clientNr, String description, String groupId)
      throws ProcessingException;

}
