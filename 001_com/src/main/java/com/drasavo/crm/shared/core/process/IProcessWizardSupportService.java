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
import org.eclipse.scout.service.IService;

public interface IProcessWizardSupportService extends IService {
  CaseResponsibilityDescriptor calculateResponsibility(ProcessAuthorityDescriptor authority, UserKey userKey, UserKey caseCreationUserKey, PersonKey casePersonKey) throws ProcessingException;

  boolean isCaseFinished(CaseKey caseKey) throws ProcessingException;

  AbstractFormData[] getCaseCommunicationHistory(CaseKey caseKey) throws ProcessingException;

  AttributeBean[] getVisibleAttributeBeans(CaseKey caseKey, Uid processUid) throws ProcessingException;

  AbstractFormData storeCaseCommunication(CommunicationFormParam param) throws ProcessingException;

  CaseData createCaseByProcessUid(CaseParam param) throws ProcessingException;

  CaseData storeAndNext(CaseData caseData) throws ProcessingException;

  CaseData store(CaseData caseData) throws ProcessingException;

  String resolveAuthorityDisplayText(ProcessAuthorityDescriptor authority) throws ProcessingException;

  int remove(CaseKey ... caseKey) throws ProcessingException;

  CaseData loadAndLock(CaseKey caseKey) throws ProcessingException;

  CaseData createDefaultCase(CaseParam param) throws ProcessingException;

  void reopenCase(CaseKey caseKey, boolean autoAdjustCurrentStepToLastFinished) throws ProcessingException;

  void updateReminderDate(CaseKey caseKey, Date reminder) throws ProcessingException;

  CaseData assignProcess(CaseData caseData, Uid processUid) throws ProcessingException;

  String getMemoHtml(CommunicationKey communicationKey) throws ProcessingException;

  int remove(boolean force, CaseKey ... caseKey) throws ProcessingException;
}
