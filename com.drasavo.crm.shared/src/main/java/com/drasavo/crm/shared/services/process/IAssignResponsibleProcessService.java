/*
 * Declares case assignment: load and store of the assign form, taking cases for the logged-in user
 * with deadlines, recording assignments with or without a previous responsible, and forwarding a
 * case to a user or a team.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

import java.util.Date;

public interface IAssignResponsibleProcessService extends IService {
  AssignCaseFormData load(AssignCaseFormData formData) throws ProcessingException;

  AssignCaseFormData store(AssignCaseFormData formData) throws ProcessingException;

  int assignToLoggedUser(Long[] caseIds, Date[] deadlines) throws ProcessingException;

  /**
   * Varargs responsible ids: passing none gives an empty array, so implementations receive zero or
   * more ids and never null from such a call.
   */
  void handleCaseAssignment(Long caseId, Long previousCaseResponsibleId, Long... caseResponsibleIds) throws ProcessingException;

  void handleCaseAssignmentWithoutPreviousResponsible(Long caseId, Long... caseResponsibleIds) throws ProcessingException;

  /**
   * Overloaded with the three-argument forwardCase below. Callers pick the overload by whether
   * they pass a deadline Date.
   */
  int forwardCase(Long caseId, Long caseResponsibleId) throws ProcessingException;

  int forwardCase(Long caseId, Long fwdToUserId, Date deadlineDate) throws ProcessingException;

  int forwardCaseToTeam(Long caseId, String fwdToUserTeamName) throws ProcessingException;

}
