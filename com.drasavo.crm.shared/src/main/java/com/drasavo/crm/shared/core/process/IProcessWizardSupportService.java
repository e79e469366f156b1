/*
 * Service contract behind the case wizard. It creates cases from a process or with defaults, loads
 * them under a lock, stores them or stores and advances them, and reopens, finishes and removes
 * them. It also covers responsibility, communications, attributes and dynamic steps. Many calls
 * that change a case take CaseData and return CaseData. Locking runs through SemaphoreToken:
 * loadAndKeepLock and acquireLock take a token, and one remove overload removes by token.
 */
package com.drasavo.crm.shared.core.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import java.util.Date;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeBean;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.communication.CommunicationFormParam;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;
import com.drasavo.crm.shared.core.document.DocumentKey;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import org.eclipse.scout.service.IService;

public interface IProcessWizardSupportService extends IService {
  /**
   * Computes a responsibility from an authority descriptor. It takes the acting user and the user
   * who created the case as separate keys, together with the case person.
   */
  CaseResponsibilityDescriptor calculateResponsibility(ProcessAuthorityDescriptor authority, UserKey userKey, UserKey caseCreationUserKey, PersonKey casePersonKey) throws ProcessingException;

  boolean isCaseFinished(CaseKey caseKey) throws ProcessingException;

  AbstractFormData[] getCaseCommunicationHistory(CaseKey caseKey) throws ProcessingException;

  AttributeBean[] getVisibleAttributeBeans(CaseKey caseKey, Uid processUid) throws ProcessingException;

  AbstractFormData storeCaseCommunication(CommunicationFormParam param) throws ProcessingException;

  CaseData createCaseByProcessUid(CaseParam param) throws ProcessingException;

  /**
   * store and storeAndNext have the same signature: each takes CaseData and returns CaseData.
   */
  CaseData storeAndNext(CaseData caseData) throws ProcessingException;

  CaseData store(CaseData caseData) throws ProcessingException;

  String resolveAuthorityDisplayText(ProcessAuthorityDescriptor authority) throws ProcessingException;

  /**
   * remove has three overloads, all returning an int: by case keys, by case keys with a leading
   * force flag, and by a SemaphoreToken.
   */
  int remove(CaseKey ... caseKey) throws ProcessingException;

  /**
   * Takes only a case key, while loadAndKeepLock and acquireLock also take a SemaphoreToken from
   * the caller.
   */
  CaseData loadAndLock(CaseKey caseKey) throws ProcessingException;

  CaseData createDefaultCase(CaseParam param) throws ProcessingException;

  /**
   * The boolean, named for adjusting the current step to the last finished one, decides that step
   * on reopen.
   */
  void reopenCase(CaseKey caseKey, boolean autoAdjustCurrentStepToLastFinished) throws ProcessingException;

  void updateReminderDate(CaseKey caseKey, Date reminder) throws ProcessingException;

  CaseData assignProcess(CaseData caseData, Uid processUid) throws ProcessingException;

  String getMemoHtml(CommunicationKey communicationKey) throws ProcessingException;

  int remove(boolean force, CaseKey ... caseKey) throws ProcessingException;

  CaseData loadAndKeepLock(CaseKey caseKey, SemaphoreToken semaphore) throws ProcessingException;

  String resolveResponsibleDisplayText(CaseResponsibilityDescriptor responsibility, PersonKey casePersonKey) throws ProcessingException;

  /**
   * Declares no checked exception, unlike the load methods that take a lock.
   */
  CaseData acquireLock(CaseData caseData, SemaphoreToken semaphore);

  int remove(SemaphoreToken semaphore) throws ProcessingException;

  Object[][] getPersonCasesData(PersonKey personKey, CaseKey caseKey) throws ProcessingException;

  /**
   * The communication keys come last as varargs, so one call moves several communications to the
   * case given by the key and case numbers.
   */
  AbstractFormData[] moveCommunication(CaseKey newCaseKey, String[] newCaseNos, CommunicationKey ... communicationKeys) throws ProcessingException;

  /**
   * The wildcard step data type lets any kind of case step be passed in to get a transition.
   */
  AbstractProcessStepTransition decideBySearch(CaseStepData<? extends IProcessStepData> caseStepData) throws ProcessingException;

  /**
   * addDynamicStepLater and addDynamicStep take the same arguments: the case, the step, and its
   * dynamic input parameter sources as varargs.
   */
  CaseData addDynamicStepLater(CaseData caseData, CaseStepData<? extends IProcessStepData> step, ProcessStepParameterSourceDynamic ... inParams) throws ProcessingException;

  CaseData addDynamicStep(CaseData caseData, CaseStepData<? extends IProcessStepData> step, ProcessStepParameterSourceDynamic ... inParams) throws ProcessingException;

  CaseData dismissCurrentStep(CaseData caseData) throws ProcessingException;

  CommunicationHistoryTableBean[] getCommunicationHistoryTableData(CaseKey caseKey, CaseFrameKey caseFrameKey, PersonKey personKey, Long filterType) throws ProcessingException;

  DocumentKey[] getCommunicationAttachedFiles(CommunicationKey[] communicationKeys) throws ProcessingException;

  AbstractFormData loadProcessAttributeFormData(CaseKey casekey, Uid processUid) throws ProcessingException;

  AbstractFormData storeProcessAttributeFormData(AbstractFormData formData0) throws ProcessingException;

  int finishCaseWithAdminMenu(CaseKey[] caseKeys) throws ProcessingException;

  void storeEntityJoin(CaseStepData<? extends IProcessStepData> caseStepData, IDomainRootKey joinKey);

  String getOriginalEmailForCommunication(CommunicationKey communicationKey) throws ProcessingException;

  void handleTransferOfCaseToUser(CaseData caseData, UserKey forwardToUserKey) throws ProcessingException;

  void storeCurrentActiveTimeOnCaseStep(CaseStepData<? extends IProcessStepData> currentCaseStepData) throws ProcessingException;

  void updateCurrentCaseStepKey(CaseKey caseKey, CaseStepKey caseStepKey) throws ProcessingException;
}
