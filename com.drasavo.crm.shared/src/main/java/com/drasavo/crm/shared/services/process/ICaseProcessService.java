/*
 * Declares the case service: form-data load and store; remove, reject and cancel by case number;
 * the resume, finish and reopen steps of common workflows and sub-workflows; quality-control
 * starts; and lookups from a case number to persons, companies, account, channel or workflow UID.
 * Every method declares ProcessingException.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import com.drasavo.crm.shared.services.workflow.AbstractCommonWorkflowData;
import com.drasavo.crm.shared.services.workflow.AbstractSpecificWorkflowData;
import com.drasavo.crm.shared.services.workflow.ICrmWorkflowInitializer;
import com.drasavo.scout.shared.services.common.workflow.AbstractWorkflowData;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface ICaseProcessService extends IService {

  CaseFormData load(CaseFormData formData) throws ProcessingException;

  CaseFormData store(CaseFormData formData) throws ProcessingException;

  /**
   * As varargs, remove(1L, 2L) arrives as a two-element array and remove() as an empty one; unlike
   * reject and cancel, it returns an int.
   */
  int remove(Long... caseNrs) throws ProcessingException;

  /**
   * Opens the (iss) workflow (windows) and resumes (depending on the wf-status in iss)
   * 
   * @param caseNr
   * @return <code>AbstractWorkflowData</code> or <code>null</code> if the case could not be load for whatever reason.
   * @throws ProcessingException
   */
  AbstractWorkflowData resume(Long caseNr) throws ProcessingException;

  void updateEscalationAndPendingStatus() throws ProcessingException;

  /**
   * Both parameters are Long and the sub-case number comes first, so swapped arguments still
   * compile.
   */
  AbstractCommonWorkflowData resumeCommonWorkflow(Long subCaseNr, Long caseNr) throws ProcessingException;

  /**
   * The short overload takes no quality-control or force flags; both overloads return a boolean.
   */
  boolean finishCommonWorkflow(Long caseNr) throws ProcessingException;

  boolean finishCommonWorkflow(Long caseNr, boolean requestQualityControl, boolean forceFinish) throws ProcessingException;

  /**
   * resumes the specific sub workflow in read only mode
   * 
   * @param subCaseNr
   * @return The sub workflow with the provided subCaseNr. {@link ICrmWorkflowInitializer#onWorkflowDataInitFinished(AbstractCommonWorkflowData)} is not invoked on the
   *         instantiated workflow because the workflow is not the currently active workflow.
   * @throws ProcessingException
   */
  <T extends AbstractCommonWorkflowData> T resumeCommonWorkflowInReadOnlyMode(Long subCaseNr, Long caseNr, ICrmWorkflowInitializer<T> initializer) throws ProcessingException;

  void reOpenSubworkflows(Long workflowNr, Long subWorkflowUid) throws ProcessingException;

  /**
   * The newCommonWorkflow overloads that follow return a T that only the call site's target type
   * binds. The compiler casts there, so a mismatched target fails at runtime with
   * ClassCastException.
   */
  void reOpenWorkflow(Long caseNr) throws ProcessingException;

  <T extends AbstractCommonWorkflowData> T newCommonWorkflow(Long caseNr, boolean pleaseCheckOnHold) throws ProcessingException;

  <T extends AbstractCommonWorkflowData> T newCommonWorkflow(Long caseNr, boolean pleaseCheckOnHold, Long personNr, Long accountNr) throws ProcessingException;

  CaseFormData loadDocumentsTable(CaseFormData formData) throws ProcessingException;

  void handleQualityAssuranceResult(boolean requestQualityControl, Long caseNr) throws ProcessingException;

  void reject(Long... caseNrs) throws ProcessingException;

  void cancel(Long... caseNrs) throws ProcessingException;

  /**
   * assigns the compliance view function assigned to the provided process UID to the ISSCHECKCASE.SIC_ISS_NR
   * 
   * @param caseFormData
   * @throws ProcessingException
   */
  void changeProcessType(CaseFormData caseFormData) throws ProcessingException;

  /**
   * These return Sets, so an id linked to the case more than once comes back once.
   */
  Set<Long> getPersonsForCase(Long caseNr) throws ProcessingException;

  Set<Long> getPersonsForCaseWithPersonNoNotNull(Long caseNr) throws ProcessingException;

  Set<Long> getCompaniesForCase(Long caseNr) throws ProcessingException;

  Set<Long> getCompaniesForCaseWithCompanyNoNotNull(Long caseNr) throws ProcessingException;

  /**
   * Deprecated, so each caller compiles with a warning; it returns the same static type T that it
   * receives.
   */
  @Deprecated
  <T extends AbstractSpecificWorkflowData> T initSubworkflow(T workflow) throws ProcessingException;

  void registerProcessingAgent(Long caseNr, Long agentUid) throws ProcessingException;

  AbstractIndexingInformationGroupBoxData loadIndexingInformation(AbstractIndexingInformationGroupBoxData formData) throws ProcessingException;

  AbstractIndexingInformationGroupBoxData storeIndexingInformation(AbstractIndexingInformationGroupBoxData formData) throws ProcessingException;

  void startQualityControl(Long caseNr, Long caseWorkflowUid, Long processUid) throws ProcessingException;

  /**
   * Case numbers and workflow UIDs come in separate arrays, and the types do not tie their lengths
   * together; the next overload takes no UIDs.
   */
  void startQualityControls(Long[] caseNrs, Long[] workflowUids, Long processUid) throws ProcessingException;

  void startQualityControls(Long[] caseNrs, Long processUid) throws ProcessingException;

  boolean isReadOnlyWizardAvailable(Long caseNr) throws ProcessingException;

  /**
   * All four parameters are Long, so arguments passed in the wrong order compile without error.
   */
  void updateCaseData(Long caseNr, Long personNr, Long caseType, Long messageId) throws ProcessingException;

  /**
   * Rows come back as Object[][], so callers read columns by position.
   */
  Object[][] getDeletedCases(String search, Map<String, Object> filters) throws ProcessingException;

  void undeleteCaseNr(Long caseNr) throws ProcessingException;

  /**
   * There is also a String overload, so getWorkflowUid(null) matches both and does not compile;
   * cast a null argument.
   */
  Long getWorkflowUid(Long metaCaseNr) throws ProcessingException;

  String getCaseNo(Long caseNr) throws ProcessingException;

  /**
   * wfUid is a primitive long, so passing a null Long throws NullPointerException during unboxing.
   * The result is a List, which unlike the Sets above allows repeats.
   */
  List<Long> getPersonsForSubCaseAndWfUid(Long caseNr, long wfUid) throws ProcessingException;

  Long getCaseChannelByCaseNr(Long caseNr) throws ProcessingException;

  Long getPersonNrByCaseNr(Long caseNr) throws ProcessingException;

  Long getWorkflowUid(String caseNo) throws ProcessingException;

  Long getAccountNr(Long caseNr) throws ProcessingException;

  Long getUidFromExtKey(String processExtensionPrefix, String processExtensionKey) throws ProcessingException;
}
