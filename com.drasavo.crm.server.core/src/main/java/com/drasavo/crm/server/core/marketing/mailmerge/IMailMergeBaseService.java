package com.drasavo.crm.server.core.marketing.mailmerge;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.server.core.marketing.action.BsiAction;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.mailmerge.MailMergePreviewData;
import com.drasavo.crm.shared.core.report.BindData;

import javax.mail.internet.MimeMessage;

import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * Server service for the mail merge of marketing actions.
 */
public interface IMailMergeBaseService extends IServerService {
  /**
   * Creates the marketing bind data for the descriptors of the given action.
   */
  BindData createMarketingBindDataForDescriptors(BsiAction action, boolean forPreview, Uid languageUid);

  /**
   * Returns the HTML content of the email for the given communication.
   *
   * @param key
   * @param documentLanguageUid
   * @param previewData
   * @return
   * @throws ProcessingException
   */
  String getEmailHtmlContentForAction(CommunicationKey key, Uid documentLanguageUid, MailMergePreviewData previewData) throws ProcessingException;

  /**
   * @param message
   * @return the bodyText of the mail as text.
   */
  String getBodyTxt(MimeMessage message);

  /**
   * Prepares the templates of the action for the given design and language.
   *
   * @throws ProcessingException
   */
  ActionDocumentTemplates prepareActionTemplates(BsiAction action, Uid actionDesignUid, Uid itemLanguageUid) throws ProcessingException;

}
