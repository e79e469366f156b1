/*
 * Declares the server operations behind executing marketing actions, from loading and storing the
 * execution form through job runs, status notifications, case creation and message sending. The
 * scheduler reaches it through MarketingActionJob, which looks the service up with SERVICES on
 * each run and calls executeAsJob. No other method here is called from these files.
 */
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.ExecuteActionFormParam;
import com.drasavo.crm.shared.core.marketing.action.ExecuteActionStatusClientNotification;
import com.drasavo.crm.shared.core.marketing.mailmerge.MailMergePreviewData;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.CaseData;
import com.drasavo.crm.shared.core.process.CaseResponsibilityDescriptor;
import com.drasavo.crm.shared.core.process.ProcessAuthorityDescriptor;
import com.drasavo.crm.shared.core.report.RecipientAddressBean;
import com.drasavo.crm.shared.core.user.UserKey;

import javax.mail.internet.MimeMessage;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface IExecuteActionBaseService extends IService {
  void load(ExecuteActionFormParam input, AbstractFormData formData) throws ProcessingException;

  void store(AbstractFormData formData) throws ProcessingException;

  /**
   * MarketingActionJob.execRun calls this with its action key and the run owner. arguments is null
   * whenever the run descriptor holds no MarketingActionJobRunArguments.
   */
  void executeAsJob(ActionKey key, UserKey runAsUserKey, MarketingActionJobRunArguments arguments) throws ProcessingException;

  void sendStatusClientNotification(ExecuteActionStatusClientNotification notification, UserKey userKey) throws ProcessingException;

  UserKey getResponsibleUser(PersonKey personKey, BsiAction action, UserKey actionContact) throws ProcessingException;

  CaseData createCaseSilent(Uid actionUid, PersonKey personKey, BsiAction action, CaseResponsibilityDescriptor caseResponsibilityDescriptor, ProcessAuthorityDescriptor processAuthorityDescriptor) throws ProcessingException;

  RecipientAddressBean createElectronicalMessageSender(BsiAction action, Uid preferredInterface) throws ProcessingException;

  /**
   * processionUids is a varargs parameter, so callers may leave it out and implementations then
   * get an empty array.
   */
  void sendTestMessageForAction(ActionKey actionKey, PersonKey senderKey, Uid... processionUids) throws ProcessingException;

  MimeMessage getWebPageContent(CommunicationKey communicationKey, Uid personUid, MailMergePreviewData mailMergePersonRow) throws ProcessingException;
}
