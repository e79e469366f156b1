/*
 * Declares a Scout service that returns information reason rows for a workflow uid, in one form
 * without status and one with it.
 */
package com.drasavo.crm.shared.services.custom.workflow;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IFollowingProcessCustomService extends IService {

  public Object[][] getInformationReson(Long workflowUid) throws ProcessingException;

  public Object[][] getInformationResonWithStatus(Long workflowUid) throws ProcessingException;

}
