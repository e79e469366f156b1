package com.drasavo.crm.shared.services.custom.workflow;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

/**
 * Service that returns reason rows for a workflow uid.
 */
public interface IFollowingProcessCustomService extends IService {

  public Object[][] getInformationReson(Long workflowUid) throws ProcessingException;

  /**
   * The sibling method takes the same uid; only the name indicates a status column.
   */
  public Object[][] getInformationResonWithStatus(Long workflowUid) throws ProcessingException;

}
