/*
 * Builds per-language mail-merge templates for a marketing action or one of its reactions, and
 * renders a stored communication as an HTML page. Template preparation reads the language rows
 * from the database and loads each language's attachments as files. For each row it builds
 * design-time bind data and asks the reporting service for a runtime descriptor. For page
 * rendering, the MIME message is fetched first and its attachments are written to a
 * per-communication cache directory. Then the body is reduced to HTML, using the HTML part or the
 * plain text wrapped in pre tags, and the reaction CSS and a title are inserted into the head.
 */
package com.drasavo.crm.server.core.marketing.mailmerge;

import com.drasavo.crm.server.core.marketing.action.BsiAction;
import com.drasavo.crm.server.core.marketing.action.BsiActionLanguageAttachment_aliased;
import com.drasavo.crm.server.core.marketing.action.IExecuteActionBaseService;
import com.drasavo.crm.server.core.marketing.portal.internal.IActionReactionServerUtilityService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CoreFileUtility;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.ActionTargetGroupTypeCodeType;
import com.drasavo.crm.shared.core.marketing.mailmerge.MailMergePreviewData;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.report.BindData;
import com.drasavo.crm.shared.core.report.IReportingSupportService;
import com.drasavo.crm.shared.core.report.RecipientAddressBean;
import com.drasavo.crm.shared.core.report.ReportingPlaceholderUtility;
import com.drasavo.crm.shared.core.report.common.DocumentDescriptor;
import com.drasavo.crm.shared.core.report.placeholder.PlaceholderDescription;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.mail.MessagingException;
import javax.mail.Part;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimePart;

import org.eclipse.scout.commons.IOUtility;
import org.eclipse.scout.commons.MailUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

/**
 * Keeps no per-call state besides the static logger, and looks up collaborating services through
 * SERVICES on each call.
 */
public class MailMergeBaseService extends AbstractService implements IMailMergeBaseService {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(MailMergeBaseService.class);

  /**
   * Marks the bind data as design time (runtime false) with empty sender and recipient beans. The
   * domain key descriptor is PersonKey only when the target group type counts as person; every
   * other type falls back to CompanyKey.
   */
  @Override
  public BindData createMarketingBindDataForDescriptors(BsiAction action, boolean isWebPage, Uid languageUid) {
    //bind marketing specific data
    BindData bd = new BindData();
    bd.setRuntime(false);
    bd.setPartitionUid(PartitionUid.get());
    bd.setActionKey(action.getKey());
    bd.setWebPage(isWebPage);
    bd.setMessageChannelUid(action.getMessageChannelUid());
    bd.setActionTargetGroupTypeUid(action.getTargetGroupTypeUid());

    bd.setSender(new RecipientAddressBean(null, null));
    bd.setRecipient(new RecipientAddressBean(null, null));

    if (ActionTargetGroupTypeCodeType.isPerson(action.getTargetGroupTypeUid())) {
      bd.setDomainKeyDescriptor(PersonKey.DESCRIPTOR);
    }
    else {
      bd.setDomainKeyDescriptor(CompanyKey.DESCRIPTOR);
    }

    bd.setLanguageUid(languageUid);
    return bd;
  }

  /**
   * Returns the templates keyed by language, together with the parsed document descriptor and a
   * default language. When no language row matches, a VetoException is thrown whose text depends
   * on whether the channel is SMS.
   */
  @Override
  public ActionDocumentTemplates prepareActionTemplates(BsiAction action, Uid reactionUid, Uid languageUidParam) throws ProcessingException {
    IReportingSupportService rptSvc = SERVICES.getService(IReportingSupportService.class);

    Uid channelUid = action.getMessageChannelUid();

    // get descriptor
    byte[] documentDescriptorContent = action.getDocumentDescriptor();
    DocumentDescriptor documentDescriptor;
    // A missing or empty serialized descriptor yields a fresh DocumentDescriptor instead of
    // attempting a conversion.
    if (documentDescriptorContent != null && documentDescriptorContent.length > 0) {
      documentDescriptor = CoreUtility.convertToObject(documentDescriptorContent, DocumentDescriptor.class);
    }
    else {
      documentDescriptor = new DocumentDescriptor();
    }

    //get the template query
    Uid defaultLanguageUid = null;
    // With a null languageUidParam the language filter is null and every language row is loaded.
    // Otherwise only the requested language and the default-language row match, so at most those
    // rows come back.
    QL.ISelectStatement query = null;

    // The binds collect each value as the query is built, so this same instance must be applied to
    // the query when it is executed below.
    CoreBinds binds = new CoreBinds();
    // Without a reaction the action's own language rows are read; with one, the reaction language
    // rows are read, also filtered by the reaction attribute.
    if (reactionUid == null) {
      //load action
      //@formatter:off
      query = QL.select(
                "languageUid",
                "subject",
                "defaultLanguage",
                "contentHtml"
            )
            .from("BsiActionLanguage")
            .where(
                //filter: actionkey
                QL.eq("actionKey", binds.setActionKey(action.getKey())),

                //filter: languageuid
                (languageUidParam == null ? null : QL.or(
                    QL.eq("languageUid", binds.setUid(languageUidParam)),
                    QL.eq("defaultLanguage", 1L)
                    ))
            );
    }
    else {
      //load reaction
      query = QL.select(
              "languageUid",
              "subject",
              "defaultLanguage",
              "contentHtml"
          )
          .from("BsiActionReactionLanguage")
          .where(
              //filter: actionkey
              QL.eq("actionKey", binds.setActionKey(action.getKey())),

              //filter: reactionkey
              QL.eq("reactionAttributeUid", binds.setUid(reactionUid)),

              //filter: languageuid
              (languageUidParam == null ? null : QL.or(
                  QL.eq("languageUid", binds.setUid(languageUidParam)),
                  QL.eq("defaultLanguage", 1L)
                  ))
           );
      //@formatter:on
    }

    boolean isSms = MessageChannelCodeType.SMSCode.UID.equals(channelUid);

    //load results
    Map<Uid, MailMergeData> lang2data = new HashMap<Uid, MailMergeData>();
    // Column indexes follow the select order: 0 language, 1 subject, 2 default flag, 3 HTML
    // content.
    List<Object[]> results = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, query)).list();
    for (Object row[] : results) {
      Uid languageUid = (Uid) row[0];
      // Attachments are looked up by action key and language, even when reaction templates are
      // loaded.
      MailMergeData data = new MailMergeData(languageUid, (String) row[1], (byte[]) row[3], getAttachments(action.getKey(), languageUid), isSms);

      // If several rows carry the default flag, the last one read wins.
      boolean isDefault = TypeCastUtility.castValue(row[2], boolean.class);
      if (isDefault) {
        defaultLanguageUid = languageUid;
      }

      // generate run descriptor
      BindData bd = createMarketingBindDataForDescriptors(action, reactionUid != null, languageUid);
      Set<PlaceholderDescription> placeholders = ReportingPlaceholderUtility.parseTextForPlaceholders(data.getTemplateString());

      data.setDocumentRtDescriptor(rptSvc.createDocumentRuntimeDescriptor(documentDescriptor, placeholders, bd));

      // A repeated language overwrites the earlier entry for it.
      lang2data.put(languageUid, data);
    }

    // With no flagged default, the first value of the HashMap is taken; its iteration order is not
    // defined, so with several languages the pick is arbitrary.
    if (defaultLanguageUid == null && lang2data.size() > 0) {
      defaultLanguageUid = lang2data.values().iterator().next().getLanguageUid();
    }

    // After the fallback above, the default is null only when no row was loaded, so both
    // conditions describe an empty result.
    if (defaultLanguageUid == null || lang2data.size() < 1) {
      if (isSms) {
        throw new VetoException(TEXTS.get("CreateSMSForAction"));
      }
      else {
        throw new VetoException(TEXTS.get("CreateEmailForAction"));
      }
    }

    return new ActionDocumentTemplates(documentDescriptor, defaultLanguageUid, lang2data);
  }

  /**
   * Writes each stored attachment of the action and language to a file and returns the files in
   * query order. Rows with null content or null name are skipped, and no match gives an empty
   * list.
   */
  protected List<File> getAttachments(ActionKey actionKey, Uid languageUid) throws ProcessingException {
    List<File> attachments = new ArrayList<File>();

    BsiActionLanguageAttachment_aliased actionLanguageAttachment = new BsiActionLanguageAttachment_aliased("att");
    CoreBinds binds = new CoreBinds();

    //@formatter:off
    QL.ISelectStatement query = QL.select(
                actionLanguageAttachment.content,
                actionLanguageAttachment.name
        )
        .from(actionLanguageAttachment.TABLE)
        .where(
                QL.eq(actionLanguageAttachment.actionKey, binds.setActionKey(actionKey)),
                QL.eq(actionLanguageAttachment.languageUid, binds.setUid(languageUid))
        );
    //@formatter:on

    List<Object[]> items = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, query)).list();

    for (Object[] item : items) {
      if (item[0] != null && item[1] != null) {
        File file = CoreFileUtility.createFileFromContent(TypeCastUtility.castValue(item[0], byte[].class), TypeCastUtility.castValue(item[1], String.class));
        attachments.add(file);
      }
    }

    return attachments;
  }

  /**
   * The attachment cache is written before the body is read, so files the page refers to exist
   * once the HTML is returned.
   */
  @Override
  public String getEmailHtmlContentForAction(CommunicationKey communicationKey, Uid reactionUid, MailMergePreviewData mailMergePreviewData) throws ProcessingException {
    MimeMessage content = SERVICES.getService(IExecuteActionBaseService.class).getWebPageContent(communicationKey, reactionUid, mailMergePreviewData);
    createAttachmentCache(content, communicationKey, mailMergePreviewData);
    String htmlBody = getBodyAsHtml(content);
    // String.replace affects every "</head>" occurrence; if there is none, neither the CSS nor the
    // title is added.
    htmlBody = htmlBody.replace("</head>", SERVICES.getService(IActionReactionServerUtilityService.class).getReactionCSS() + "</head>");
    try {
      // When the subject cannot be read, the CSS stays inserted and only the title is left out.
      htmlBody = htmlBody.replace("</head>", "\n<title>" + content.getSubject() + "</title></head>");
    }
    catch (MessagingException e) {
      LOG.info("no subject => no title");
    }

    return htmlBody;
  }

  /**
   * Writes each attachment part of the message into the cache directory for this communication and
   * preview data. Any failure while encoding, opening or writing a part is wrapped into a
   * ProcessingException, which stops the remaining parts.
   */
  protected void createAttachmentCache(MimeMessage content, CommunicationKey communicationKey, MailMergePreviewData mailMergePreviewData) throws ProcessingException {
    String cachePath = SERVICES.getService(IActionReactionServerUtilityService.class).getActionRecipientEncryptCachePath(communicationKey, null, mailMergePreviewData);

    // clear cache from all other files
    IOUtility.deleteDirectory(cachePath);
    IOUtility.createDirectory(cachePath);

    Part[] parts = MailUtility.getAttachmentParts(content);
    for (Part part : parts) {
      String encodedFilename;
      try {
        // The encoded name is appended after a slash to the cache path, so the directory and the
        // name stay separated.
        encodedFilename = IOUtility.urlEncode(part.getFileName());
        FileOutputStream writer = new FileOutputStream(cachePath + "/" + encodedFilename);
        part.getDataHandler().writeTo(writer);
        writer.close();
      }
      catch (Throwable e) {
        throw new ProcessingException("can't get file name", e);
      }
    }
  }

  /**
   * Returns null for a null message or when parsing fails (the failure is logged). Otherwise only
   * the collected body parts are used; attachment parts are discarded.
   */
  protected String getBodyAsHtml(MimeMessage message) {

    List<Part> bodyCollector = new ArrayList<Part>();
    List<Part> attachementCollector = new ArrayList<Part>();

    try {
      if (message == null) {
        return null;
      }

      MailUtility.collectMailParts(message, bodyCollector, attachementCollector);

      return getBodyHtml(bodyCollector.toArray(new Part[bodyCollector.size()]));
    }
    catch (Throwable e) {
      LOG.warn("could not parse message.", e);
    }

    return null;
  }

  /**
   * Same flow as getBodyAsHtml, but produces the plain text body, with the same null results for a
   * null message or a parse failure.
   */
  @Override
  public String getBodyTxt(MimeMessage message) {
    List<Part> bodyCollector = new ArrayList<Part>();
    List<Part> attachementCollector = new ArrayList<Part>();
    try {
      if (message == null) {
        return null;
      }

      MailUtility.collectMailParts(message, bodyCollector, attachementCollector);

      return getBodyTxt(bodyCollector.toArray(new Part[bodyCollector.size()]));
    }
    catch (Throwable e) {
      LOG.warn("could not parse message.", e);
    }

    return null;
  }

  /**
   * @param bodyParts
   * @return an empty string if there is no plain text part, otherwise the body text
   * @throws IOException
   * @throws ProcessingException
   */
  protected String getBodyTxt(Part[] bodyParts) throws ProcessingException, IOException, MessagingException {
    // The cast assumes the plain text part's content is a String.
    Part bodyPart = MailUtility.getPlainTextPart(bodyParts);

    if (bodyPart != null) {
      return (String) bodyPart.getContent();
    }

    return "";
  }

  /**
   * The pre element keeps the text's line breaks; with no text part the result is an empty pre
   * element.
   */
  protected String getBodyTxtAsHtml(Part[] bodyParts) throws ProcessingException, IOException, MessagingException {
    StringBuilder buf = new StringBuilder();
    buf.append("<html><body><pre>");
    buf.append(getBodyTxt(bodyParts));
    buf.append("</pre></body></html>");
    return buf.toString();
  }

  /**
   * Returns an empty string for a null array or for an HTML part that is not a MimePart. When no
   * HTML part exists, the plain text is wrapped as HTML instead.
   */
  protected String getBodyHtml(Part[] bodyParts) throws MessagingException, ProcessingException, IOException {
    StringBuilder buf = new StringBuilder();
    String retVal = "";
    if (bodyParts != null) {
      Part bodyPart = MailUtility.getHtmlPart(bodyParts);

      if (bodyPart == null) {
        // if there is no real html body, then generate one using the text content
        retVal = getBodyTxtAsHtml(bodyParts);
      }
      else if (bodyPart instanceof MimePart) {
        MimePart mimePart = (MimePart) bodyPart;

        // The greedy pattern needs a quoted value. For text/html; charset="iso-8859-1" it matches
        // charset="iso-8859-1", the split on quotes gives ["charset=", "iso-8859-1"], and index 1
        // is used. An unquoted charset does not match, so UTF-8 stays.
        Pattern pattern = Pattern.compile("charset=\".*\"", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
        Matcher matcher = pattern.matcher(mimePart.getContentType());

        String htmlCharacterEncoding = "UTF-8"; // default to utf-8

        if (matcher.find()) {
          // Guards against a match with no text after the first quote, where the split would have
          // fewer than two elements.
          if (matcher.group(0).split("\"").length >= 2) {
            /*
             * typical string would be: charset="utf-8"
             * we want the utf-8 part here to convert the string
             */
            htmlCharacterEncoding = matcher.group(0).split("\"")[1];
          }
        }

        // The raw stream bytes are decoded with the detected charset; an unknown charset name
        // raises an IOException, which getBodyAsHtml catches, logs and turns into null.
        byte[] content = IOUtility.getContent(mimePart.getInputStream());
        if (content != null) {
          buf.append(new String(content, htmlCharacterEncoding));
        }
        retVal = buf.toString();
      }
    }
    return retVal;
  }

}
