/*
 * Declares a Scout service that links a case to another entity by case and entity number, with a
 * join type uid on each link. Callers can create, read, change and remove one link, or list a
 * case's links filtered by workflow types passed as varargs.
 */
package com.drasavo.crm.shared.services.custom.workflow;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ICaseJoinCustomService extends IService {

  public void joinCaseWithEntity(Long caseNr, Long entityNr, Long joinTypeUid) throws ProcessingException;

  public void deleteCaseJoin(Long caseNr, Long entityNr) throws ProcessingException;

  public Long getCaseJoin(Long caseNr, Long entityNr) throws ProcessingException;

  /**
   * Unlike the other methods, this one takes primitive longs, so passing a null Long here unboxes
   * and throws NullPointerException.
   */
  public void updateCaseJoin(long caseNr, long entityNr, Long joinTypeUid) throws ProcessingException;

  public Object[][] getCaseJoinAndjoinTypeUid(Long caseNr, Long... workflowTypeList) throws ProcessingException;

  public Object[][] getLatestCaseJoinAndjoinTypeUid(Long caseNr, Long... workflowTypeList) throws ProcessingException;

  public Long getWorkflowNr(String workflowKey) throws ProcessingException;

  public void updateEntityAssociated(Long associatedEntityNr, Long contactWorkflowNr, Long caseNr) throws ProcessingException;
}
