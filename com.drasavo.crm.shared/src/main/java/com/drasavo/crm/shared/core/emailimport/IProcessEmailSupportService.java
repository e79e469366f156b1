/*
 * Declares the server calls that act on imported emails identified by EmailMessageKey. They
 * process emails and run rules or rule operations on them, link them to cases, case frames and
 * communications, log what was done, archive or delete them, and set their type and language. Each
 * call can fail with a ProcessingException, and the varargs and array overloads let one call cover
 * several messages.
 */
package com.drasavo.crm.shared.core.emailimport;

import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameParam;
import javax.mail.internet.MimeMessage;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

/**
 * Service processing imported emails (implemented by ProcessEmailSupportService).
 */
public interface IProcessEmailSupportService extends IService {
  /**
   * Varargs, so a caller may pass one key, several keys or an array.
   */
  void processEmails(EmailMessageKey... emailMessageKey) throws ProcessingException;

  void copyEmailContentToCommunication(CommunicationKey communicationKey, EmailMessageKey emailMessageKey, String subject) throws ProcessingException;

  void logEmailMessageOperation(EmailMessageKey emailMessageKey, Uid emailRuleUid, Uid emailRuleOperationUid, boolean automated) throws ProcessingException;

  void logEmailMessage(EmailMessageKey emailMessageKey, String message, boolean automated) throws ProcessingException;

  /**
   * Same message text and automated flag as the single-key overload, applied to a whole array of
   * keys.
   */
  void logEmailMessage(EmailMessageKey[] emailMessageKeys, String message, boolean automated) throws ProcessingException;

  void archiveEmails(EmailMessageKey[] emailMessageKeys) throws ProcessingException;

  void deleteEmails(EmailMessageKey[] emailMessageKeys) throws ProcessingException;

  byte[] getContentForEmail(EmailMessageKey emailMessageKey) throws ProcessingException;

  AbstractFormData runEmailRule(AbstractFormData abstractFormData) throws ProcessingException;

  /**
   * The form data comes first because varargs message keys must be the last parameter.
   */
  void runEmailRuleOperation(AbstractFormData abstractFormData, EmailMessageKey... emailMessageKeys) throws ProcessingException;

  void connectAllCommunicationsWithCase(CaseStepKey caseStepKey, EmailMessageKey emailMessageKey) throws ProcessingException;

  void createCaseFromEmail(EmailMessageKey emailMessageKey) throws ProcessingException;

  void removeConnectedEmailFromCase(EmailMessageKey emailMessageKey, CaseKey caseKey) throws ProcessingException;

  /**
   * This is the only call here that takes a javax.mail MimeMessage instead of a stored message
   * key.
   */
  void setBounceReaction(MimeMessage email, CommunicationKey communicationKey) throws ProcessingException;

  void connectEmailToCase(EmailMessageKey emailMessageKey, CaseKey caseKey) throws ProcessingException;

  void connectEmailToCaseFrame(EmailMessageKey emailMessageKey, CaseFrameKey caseFrameKey) throws ProcessingException;

  void setEmailMessageType(EmailMessageKey emailMessageKey, Uid typeUid) throws ProcessingException;

  void connectCaseToCaseFrameForEmail(EmailMessageKey emailMessageKey) throws ProcessingException;

  /**
   * Resolves a CommunicationKey from the message key together with a case key and a case frame
   * key.
   */
  CommunicationKey getCommunicationKey(EmailMessageKey emailMessageKey, CaseKey caseKey, CaseFrameKey caseFrameKey) throws ProcessingException;

  /**
   * Returns a CaseFrameKey; the boolean says whether to assign it to the current user.
   */
  CaseFrameKey createEntryCommunicationFromEmail(EmailMessageKey emailMessageKey, boolean assignToCurrentUser) throws ProcessingException;

  /**
   * Fills the passed CaseFrameParam in place instead of returning a value.
   */
  void fillLanguageUidAndPartitionUidViaEmail(EmailMessageKey emailMessageKey, CaseFrameParam param) throws ProcessingException;

  void setEmailMessageLanguageUid(EmailMessageKey emailMessageKey, Uid languageUid) throws ProcessingException;
}
