/*
 * Declares the server operations that serve action reactions. They build reaction HTML and CSS,
 * build cache, reaction, action and redirection links and URLs, and produce encrypted recipient
 * parameters. They also return placeholder descriptions, placeholder values, attachment links and
 * web links. Most operations take a CommunicationKey together with MailMergePreviewData and throw
 * ProcessingException. The three server URL getters and the two byte or CSS getters take no
 * arguments and declare no checked exception.
 */
package com.drasavo.crm.server.core.marketing.portal.internal;

import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeBean;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.mailmerge.MailMergePreviewData;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.report.PlaceholderValue;

import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

/**
 * The {@link IActionReactionServerUtilityService} provides access to the reaction resource methods
 */
public interface IActionReactionServerUtilityService extends IService {

  public String getReactionHTML(AttributeBean reactionData, ActionKey actionKey, CommunicationKey communicationKey, MailMergePreviewData previewData) throws ProcessingException;

  /**
   * These three operations and createLinkForActionReactionHtml take the same communication key,
   * uid and preview data triple, and each returns a String.
   */
  public String getActionRecipientEncryptCacheUrl(CommunicationKey communicationKey, Uid uid, MailMergePreviewData previewData) throws ProcessingException;

  public String getActionRecipientEncryptCachePath(CommunicationKey communicationKey, Uid uid, MailMergePreviewData previewData) throws ProcessingException;

  public String getActionRecipientEncryptMap(CommunicationKey communicationKey, Uid uid, MailMergePreviewData previewData) throws ProcessingException;

  public String createLinkForActionReactionHtml(CommunicationKey communicationKey, Uid uid, MailMergePreviewData previewData) throws ProcessingException;

  public String createLinkForActionHtml(CommunicationKey communicationKey, MailMergePreviewData previewData) throws ProcessingException;

  public String createLinkForRedirection(CommunicationKey currentCommunicationKey, Uid myUid, MailMergePreviewData preview) throws ProcessingException;

  public String getServerUrlReaction();

  public String getServerUrlCache();

  public String getServerUrlRedirect();

  /**
   * Takes only the action and the attachments flag and returns String-to-String pairs.
   * getVariableValues adds the communication key and preview data and returns PlaceholderValue
   * entries instead.
   */
  public Map<String, String> getVariableDescription(ActionKey actionKey, boolean attachments) throws ProcessingException;

  public Map<String, PlaceholderValue> getVariableValues(ActionKey actionKey, boolean attachments, CommunicationKey communicationKey, MailMergePreviewData previewData) throws ProcessingException;

  /**
   * Unlike the two map methods, it yields a single PlaceholderValue, and the attachments flag
   * comes last here.
   */
  public PlaceholderValue getAttachmentLinks(ActionKey actionKey, CommunicationKey communicationKey, Uid uid, MailMergePreviewData previewData, boolean attachments) throws ProcessingException;

  public String getWeblink(Uid recipientTrackUid, ActionKey actionKey, PersonKey communicationSendToPersonKey, MailMergePreviewData previewData) throws ProcessingException;

  /**
   * Returns raw bytes, the same type as the key parameter that ParameterEncryptDecrypt's methods
   * expect.
   */
  public byte[] getParameterTripleDesKey();

  public String getReactionCSS();

}
