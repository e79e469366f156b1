/*
 * Declares the operations on a single case: reading its status and name, checking that it exists
 * and resolving a case number to its key. It also loads and stores case form data, and reads and
 * stores the channel the case came in on and the one it left through.
 */
package com.drasavo.crm.shared.core.process.pcase;

import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import com.drasavo.crm.shared.core.process.CaseFormParam;
import org.eclipse.scout.service.IService;

public interface ICaseProcessService extends IService {
  Uid getCaseStatus(CaseKey caseKey) throws ProcessingException;

  /**
   * Unlike the other methods, this lookup declares no ProcessingException, so callers need no
   * checked handling for it.
   */
  CaseKey getCaseKeyForCaseNo(String caseNo);

  String getHtmlPreviewForSummary(CaseKey caseKey) throws ProcessingException;

  AbstractFormData load(CaseFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException;

  Uid getCaseInputChannel(CaseKey caseKey) throws ProcessingException;

  void storeCaseInputChannel(CaseKey caseKey, Uid channelUid) throws ProcessingException;

  Uid getCaseExitChannel(CaseKey caseKey) throws ProcessingException;

  void storeCaseExitChannel(CaseKey caseKey, Uid channelUid) throws ProcessingException;

  String getCaseName(CaseKey caseKey, boolean withIdentifiedPersonName) throws ProcessingException;

  boolean doesCaseExist(CaseKey key) throws ProcessingException;
}
