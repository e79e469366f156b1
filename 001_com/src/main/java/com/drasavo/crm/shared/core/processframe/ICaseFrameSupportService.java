package com.drasavo.crm.shared.core.processframe;

import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import org.eclipse.scout.service.IService;

public interface ICaseFrameSupportService extends IService {
  String getPhoneNoFromMasterCommunication(CaseFrameKey caseFrameKey) throws ProcessingException;

  int removeCaseFrameItemBeanForCase(CaseKey... caseKeys) throws ProcessingException;

  void updateCommunicationFromCaseFrame(CaseFrameKey caseFrameKey) throws ProcessingException;

  boolean isCaseFrameFinished(CaseFrameKey caseFrameKey) throws ProcessingException;

  void assignCaseFrameToUser(CaseFrameKey caseFrameKey, UserKey forwardToUserKey) throws ProcessingException;

  CaseFrameData create(CaseFrameParam param) throws ProcessingException;

  CaseFrameData store(CaseFrameData cfData) throws ProcessingException;
}
