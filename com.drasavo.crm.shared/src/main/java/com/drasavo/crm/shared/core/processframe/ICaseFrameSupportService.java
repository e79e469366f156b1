/*
 * Declares the case frame operations. Callers can create a frame from a CaseFrameParam, store
 * CaseFrameData, load it with or without a lock, or take a lock with a SemaphoreToken. They can
 * remove frames by key or by semaphore and assign a frame to a user. They can also ask whether a
 * frame exists or is finished, and get its display name, master domain link or phone number. Every
 * method except acquireLock declares ProcessingException.
 */
package com.drasavo.crm.shared.core.processframe;

import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import org.eclipse.scout.service.IService;

public interface ICaseFrameSupportService extends IService {
  String getPhoneNoFromMasterCommunication(CaseFrameKey caseFrameKey) throws ProcessingException;

  int removeCaseFrameItemBeanForCase(CaseKey... caseKeys) throws ProcessingException;

  void updateCommunicationFromCaseFrame(CaseFrameKey caseFrameKey) throws ProcessingException;

  boolean isCaseFrameFinished(CaseFrameKey caseFrameKey) throws ProcessingException;

  void assignCaseFrameToUser(CaseFrameKey caseFrameKey, UserKey forwardToUserKey) throws ProcessingException;

  CaseFrameData create(CaseFrameParam param) throws ProcessingException;

  CaseFrameData store(CaseFrameData cfData) throws ProcessingException;

  /**
   * Takes the same CaseFrameParam as loadWithoutLock. That param carries the frame key and a
   * semaphore token.
   */
  CaseFrameData loadAndLock(CaseFrameParam param) throws ProcessingException;

  CaseFrameData loadWithoutLock(CaseFrameParam param) throws ProcessingException;

  int remove(CaseFrameKey... caseFrameKeys) throws ProcessingException;

  int remove(SemaphoreToken semaphore) throws ProcessingException;

  /**
   * The leading boolean keeps this overload apart from remove(CaseFrameKey...). A call that passes
   * only keys resolves to the varargs overload.
   */
  int remove(boolean force, CaseFrameKey... caseFrameKeys) throws ProcessingException;

  void updateCurrentCaseFrameStepNr(CaseFrameData caseFrameData, Uid currentStepDefinitionUid) throws ProcessingException;

  /**
   * Declares no checked exception, so callers need no ProcessingException handling here.
   */
  CaseFrameData acquireLock(CaseFrameData cfData, SemaphoreToken semaphore);

  void handleCaseResume(CaseFrameData caseFrameData, CaseKey caseKey) throws ProcessingException;

  void storeCurrentActiveTime(CaseFrameData caseFrameData) throws ProcessingException;

  boolean doesCaseFrameExist(CaseFrameKey key) throws ProcessingException;

  IDomainKey getMasterDomainLinkKey(CaseFrameKey caseFrameKey) throws ProcessingException;

  void handleCaseResumeWithConnectedCases(CaseFrameData caseFrameData, CaseKey caseKey) throws ProcessingException;

  /**
   * ProcessFrameDomainSupport.getDisplayName delegates here for CaseFrameKey values.
   */
  String getDisplayName(CaseFrameKey key) throws ProcessingException;
}
