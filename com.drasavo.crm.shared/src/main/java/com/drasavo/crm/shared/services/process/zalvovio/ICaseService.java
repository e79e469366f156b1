/*
 * Declares a Scout service contract for reading and changing case records. It loads CaseBean
 * objects by number, person, workflow or parent case. It reads and writes notes, priority,
 * reasons, opening user and responsible team, and force-closes cases in bulk. Several queries
 * return untyped Object[][] rows whose column layout is fixed by the implementation, so callers
 * must index those rows to match.
 */
package com.drasavo.crm.shared.services.process.zalvovio;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

import java.util.List;
import java.util.Map;

public interface ICaseService extends IService {
  /**
   * Shared Long constant with value 3. As an interface field it is implicitly public static final,
   * so callers reference it without an instance.
   */
  public static final Long AGIOS_SYSTEM_USER_ID = Long.valueOf(3);

  CaseBean getCase(Long caseNr) throws ProcessingException;

  List<CaseBean> getCases(Long... caseNrs) throws ProcessingException;

  List<CaseBean> getCasesFromPerson(Long personNr) throws ProcessingException;

  /**
   * The workflows parameter is varargs, so a call naming no workflows compiles; how an empty
   * filter is treated is left to the implementation.
   */
  List<CaseBean> getCasesByPersonAndWorkflow(Long personNr, String... workflows) throws ProcessingException;

  List<CaseBean> getChildCases(Long caseParent) throws ProcessingException;

  Object[][] getChildWorkflowsRelatedToPersons(Long parentCase, String[] lsCodes) throws ProcessingException;

  String getCaseNotes(Long caseNr) throws ProcessingException;

  int setCaseNotes(Long caseNr, String notes) throws ProcessingException;

  /**
   * Unlike setCaseNotes, this takes only the text to add, not a full replacement value.
   */
  int addCaseNotes(Long caseNr, String notesToAdd) throws ProcessingException;

  Long getCasePriority(Long caseNr) throws ProcessingException;

  int setCasePriority(Long caseNr, Long casePriority) throws ProcessingException;

  Map<Long, Long> getBSICRMFunctionEntitiyMapping(Long caseNr) throws ProcessingException;

  int setOpeningUser(Long caseNr, Long identifiedByUserId) throws ProcessingException;

  int setOpeningUserAsORSAdministrator(Long caseNr) throws ProcessingException;

  ProductOverviewBean getCardAccountNrFromIdentification(Long identificationNr) throws ProcessingException;

  ProductOverviewBean getCardAccountNrFromIdentificationLetterExcluded(Long identificationNr) throws ProcessingException;

  void updateEntityAssociated(Long caseNr, Long entityId, Long entityRole) throws ProcessingException;

  /**
   * Returns a raw List, so elements are unchecked and callers must cast them.
   */
  List getCaseReasonsList(Long caseNr) throws ProcessingException;

  void setCaseReason(Long caseNr, String reason) throws ProcessingException;

  void setCaseReasonsList(Long caseNr, List<String> reasons) throws ProcessingException;

  /**
   * The status string comes first because caseNrs is varargs and must be the last parameter; the
   * single status is passed for every case number given.
   */
  void forceCloseCases(String caseUserTaskStatus, Long... caseNrs) throws ProcessingException;

  Object[][] getComplexReasonByWorkflowType(String type) throws ProcessingException;

  Object[][] getComplexReasonChoosen(Long caseNr, String lsLanguage) throws ProcessingException;

  Object[][] getClassificationChoosen(Long caseNr, String lsLanguage) throws ProcessingException;

  Object[][] getBriefHistoryByCaseNr(Long caseNr) throws ProcessingException;

  List<Long> getComplexReasonCombinationSelectable(Long caseNr) throws ProcessingException;

  void cleanGF(int timeoutInMinutes) throws ProcessingException;

  List<CaseBean> getCaseLaterProcessing() throws ProcessingException;

  int setResponsibleTeamNum(Long caseNr, String teamNr) throws ProcessingException;

}
