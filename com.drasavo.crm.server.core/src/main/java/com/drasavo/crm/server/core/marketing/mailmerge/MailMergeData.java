/*
 * Turns a stored template archive into recipient-specific e-mail, web-page or SMS content. The
 * constructor unpacks the archive bytes into a temporary directory, picks one template file by
 * extension preference, and keeps its text along with the subject and attachments. Each create
 * method asks the reporting service for one recipient's placeholder values and substitutes them
 * into the template; this needs the runtime descriptor given through setDocumentRtDescriptor. The
 * MIME variants overwrite the template file inside the extracted directory and then build the
 * message from that directory, so the directory is shared state between calls.
 */
package com.drasavo.crm.server.core.marketing.mailmerge;

import com.drasavo.crm.server.core.marketing.action.BsiAction;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.common.CoreFileUtility;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.report.BindData;
import com.drasavo.crm.shared.core.report.IReportingSupportService;
import com.drasavo.crm.shared.core.report.PlaceholderValue;
import com.drasavo.crm.shared.core.report.RecipientAddressBean;
import com.drasavo.crm.shared.core.report.ReportingPlaceholderType;
import com.drasavo.crm.shared.core.report.ReportingPlaceholderUtility;
import com.drasavo.crm.shared.core.report.common.DocumentDescriptor;
import com.drasavo.crm.shared.core.report.common.DocumentRtData;
import com.drasavo.crm.shared.core.report.common.DocumentRtDescriptor;
import com.drasavo.crm.shared.core.report.placeholder.PlaceholderDescription;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipException;

import javax.mail.MessagingException;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeUtility;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.FileUtility;
import org.eclipse.scout.commons.HTMLUtility;
import org.eclipse.scout.commons.IOUtility;
import org.eclipse.scout.commons.MailUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.service.SERVICES;

public class MailMergeData {

  /**
   * Byte order mark character; removed from the template text so it does not end up at the start
   * of merged output.
   */
  private static final String UTF8_BOM = "\uFEFF";

  private final Uid m_languageUid;
  private final String m_subject;
  private final String m_templateString;
  private final File m_messageFile;
  private final File m_zipDir;
  private final File[] m_attachments;
  private final String m_simpleMessageFileName;

  /**
   * The constructor leaves this null; it must be set before any create method, because
   * getPlaceholderValues hands it to the reporting service.
   */
  private DocumentRtDescriptor m_documentRtDescriptor;

  public MailMergeData(Uid languageUid, String subject, byte[] zipContent, List<File> attachments, boolean sms) throws ProcessingException {

    m_languageUid = languageUid;
    m_subject = subject;

    // Holds the extracted archive, and later also the merged message file that
    // createMimeMessageFromTemplateInternal writes.
    m_zipDir = IOUtility.createTempDirectory("mailMergeContent" + languageUid);
    File archiveFile = CoreFileUtility.createFileFromContent(zipContent, "document.zip");
    try {
      FileUtility.extractArchive(archiveFile, getZipDir());
    }
    catch (ZipException e) {
      // A ZipException means the bytes are not an archive, so the raw file is moved into the
      // directory as document.html and treated as an HTML template; if the rename fails,
      // construction aborts.
      if (!archiveFile.renameTo(new File(getZipDir(), "document.html"))) {
        throw new ProcessingException("Couldn't read content of file from db");
      }
    }
    catch (IOException e) {
      throw new ProcessingException("Couldn't read content of file from db");
    }

    // Order matters: a lower index means a higher preference. SMS accepts only txt templates.
    String[] allowedExtensions;
    if (sms) {
      allowedExtensions = new String[]{"txt"};
    }
    else {
      allowedExtensions = new String[]{"html", "htm", "txt"};
    }

    File templateFile = null;
    Integer lastPos = null;
    // Picks the file with the best extension. For an e-mail with a.txt (index 2) and b.htm (index
    // 1), b.htm wins. Files with no allowed extension are skipped. Because the test is strict, a
    // tie keeps whichever file listFiles returned first.
    for (File file : getZipDir().listFiles()) {
      if (file.isFile()) {
        String extension = CoreFileUtility.getFileExtension(file.getName());
        Integer pos = null;
        for (int j = 0; j < allowedExtensions.length; j++) {
          if (CompareUtility.equals(extension, allowedExtensions[j])) {
            pos = j;
            break;
          }
        }
        if (pos != null && (lastPos == null || pos < lastPos)) {
          lastPos = pos;
          templateFile = file;
        }
      }
    }

    if (templateFile != null) {
      String extension = CoreFileUtility.getFileExtension(templateFile.getName());
      // Appends "l" so a .htm template becomes .html, which the "html" check and the plain-text
      // sibling in createMimeMessageFromTemplateInternal rely on. If the rename does not happen,
      // the new path does not exist and the check below vetoes.
      if ("htm".equals(extension)) {
        File tmp = templateFile;
        templateFile = new File(tmp.getAbsolutePath() + "l");
        tmp.renameTo(templateFile);
      }
    }

    if (templateFile != null && templateFile.exists()) {

      String templateString = CoreFileUtility.getContentAsString(templateFile, "UTF-8");
      // The template is read as UTF-8, so a leading BOM arrives as the single U+FEFF character,
      // and dropping one character removes it.
      if (templateString.startsWith(UTF8_BOM)) {
        templateString = templateString.substring(1);
      }
      m_templateString = templateString;
      m_messageFile = templateFile;
      String simpleName = templateFile.getName();
      // Strips only the last extension, so "document.html" becomes "document". That name is what
      // the message builder gets.
      if (simpleName.lastIndexOf('.') != -1) {
        simpleName = simpleName.substring(0, simpleName.lastIndexOf('.'));
      }
      m_simpleMessageFileName = simpleName;

      // An empty template vetoes for both channels, but an empty subject vetoes only for e-mail,
      // because SMS carries no subject.
      if (StringUtility.isNullOrEmpty(getTemplateString()) || (!sms && StringUtility.isNullOrEmpty(getSubject()))) {
        if (sms) {
          throw new VetoException(TEXTS.get("CreateSMSForAction"));
        }
        else {
          throw new VetoException(TEXTS.get("CreateEmailForAction"));
        }
      }
      // A null or empty list is stored as null, not as an empty array.
      if (attachments != null && attachments.size() > 0) {
        m_attachments = attachments.toArray(new File[attachments.size()]);
      }
      else {
        m_attachments = null;
      }
    }
    else {
      // Reached when no file with an allowed extension was found.
      if (sms) {
        throw new VetoException(TEXTS.get("CreateSMSForAction"));
      }
      else {
        throw new VetoException(TEXTS.get("CreateEmailForAction"));
      }
    }
  }

  /**
   * Fills a BindData for one recipient and loads the values through the reporting service. It then
   * flattens contributed and custom variables into one map whose keys carry the variable name and
   * its type. legalEntityKey must not be null, because its descriptor is read.
   */
  protected Map<PlaceholderDescription, PlaceholderValue> getPlaceholderValues(BsiAction action, DocumentDescriptor documentDescriptor, RecipientAddressBean sender,
      ILegalEntityKey legalEntityKey, AddressKey addressKey, CommunicationKey communicationKey, boolean webPage) throws ProcessingException {

    BindData bindData = new BindData();
    bindData.setRuntime(true);
    bindData.setPartitionUid(PartitionUid.get());
    bindData.setActionKey(action.getKey());
    bindData.setWebPage(webPage);
    bindData.setMessageChannelUid(action.getMessageChannelUid());
    bindData.setActionTargetGroupTypeUid(action.getTargetGroupTypeUid());
    bindData.setSender(sender);
    bindData.setRecipient(new RecipientAddressBean(legalEntityKey, addressKey));
    bindData.setDomainKeyDescriptor(legalEntityKey.getDescriptor());
    bindData.setDomainKey(legalEntityKey);
    bindData.setLanguageUid(getLanguageUid());
    bindData.setCommunicationKey(communicationKey);

    DocumentRtData valueData = SERVICES.getService(IReportingSupportService.class).loadData(documentDescriptor, getDocumentRtDescriptor(), bindData);

    Map<PlaceholderDescription, PlaceholderValue> placeholderValues = new HashMap<PlaceholderDescription, PlaceholderValue>();
    for (Map.Entry<String, PlaceholderValue> entry : valueData.getContributedVariables().entrySet()) {
      placeholderValues.put(new PlaceholderDescription(entry.getKey(), ReportingPlaceholderType.ContributedVariable), entry.getValue());
    }
    for (Map.Entry<String, PlaceholderValue> entry : valueData.getCustomVariables().entrySet()) {
      placeholderValues.put(new PlaceholderDescription(entry.getKey(), ReportingPlaceholderType.CustomVariable), entry.getValue());
    }
    // A flat text template cannot show table data, so any table entries abort the merge instead of
    // being silently dropped.
    if (valueData.getTables().size() > 0) {
      throw new ProcessingException("Document rt data contains entries but these cannot be processed: " + valueData.getTables());
    }
    return placeholderValues;
  }

  /**
   * Plain substitution with no HTML handling and no file writes; the bind data is built with
   * webPage false.
   */
  public String createPlainMessageFromTemplate(BsiAction action, DocumentDescriptor documentDescriptor, RecipientAddressBean sender,
      ILegalEntityKey legalEntityKey, AddressKey addressKey,
      CommunicationKey communicationKey) throws ProcessingException {

    Map<PlaceholderDescription, PlaceholderValue> placeholderValues = getPlaceholderValues(action, documentDescriptor, sender, legalEntityKey, addressKey, communicationKey, false);
    return ReportingPlaceholderUtility.replacePlaceholders(getTemplateString(), placeholderValues);
  }

  protected MimeMessage createMimeMessageFromTemplateInternal(BsiAction action, DocumentDescriptor documentDescriptor, RecipientAddressBean sender,
      ILegalEntityKey legalEntityKey, AddressKey addressKey,
      CommunicationKey communicationKey, boolean webPage) throws IOException, ProcessingException, MessagingException {

    Map<PlaceholderDescription, PlaceholderValue> placeholderValues = getPlaceholderValues(action, documentDescriptor, sender, legalEntityKey, addressKey, communicationKey, webPage);

    // Word anchor links are rewritten first, then placeholders are replaced with the HTML-aware
    // variant.
    String templateStringHtml = ReportingPlaceholderUtility.replacePlaceholdersHtml(fixWordLink(getTemplateString()), placeholderValues);
    // Overwrites the template file in the shared directory with this recipient's merged HTML. Each
    // call replaces the last one, so calls on one instance must not run at the same time.
    IOUtility.writeContent(new FileOutputStream(getMessageFile()), templateStringHtml.getBytes("UTF-8"));
    if ("html".equals(CoreFileUtility.getFileExtension(getMessageFile().getName()))) {
      // HTML templates also get a plain-text sibling. For example, /tmp/x/document.html produces
      // /tmp/x/document.txt, which holds HTMLUtility's plain text of the merged HTML.
      IOUtility.writeContent(new FileOutputStream(new File(getMessageFile().getAbsolutePath().replace("html", "txt"))), HTMLUtility.getPlainText(templateStringHtml).getBytes("UTF-8"));
    }

    MimeMessage msg = MailUtility.createMimeMessageFromWordArchiveDirectory(getZipDir(), getSimpleMessageFileName(), getAttachments(), false);
    // The subject also gets its placeholders replaced and is MIME-encoded as UTF-8, so non-ASCII
    // values survive in the header.
    msg.setHeader("Subject", MimeUtility.encodeText(ReportingPlaceholderUtility.replacePlaceholders(getSubject(), placeholderValues), "UTF-8", null));
    return msg;
  }

  public MimeMessage createMimeMessageFromTemplate(MailAddressBean mailBean, BsiAction action, DocumentDescriptor documentDescriptor, RecipientAddressBean sender,
      ILegalEntityKey legalEntityKey, AddressKey addressKey,
      CommunicationKey communicationKey) throws IOException, ProcessingException, MessagingException {

    // Builds the non-web-page message, then lets mailBean set its values on it before returning
    // it.
    MimeMessage msg = createMimeMessageFromTemplateInternal(action, documentDescriptor, sender, legalEntityKey, addressKey, communicationKey, false);
    mailBean.setValues(msg);
    return msg;
  }

  public MimeMessage createWebPageMimeMessageFromTemplate(BsiAction action, DocumentDescriptor documentDescriptor, RecipientAddressBean sender,
      ILegalEntityKey legalEntityKey, AddressKey addressKey, CommunicationKey communicationKey)
      throws IOException, ProcessingException, MessagingException {
    // The same build with webPage set in the bind data; no mail bean is applied.
    return createMimeMessageFromTemplateInternal(action, documentDescriptor, sender, legalEntityKey, addressKey, communicationKey, true);
  }

  protected String fixWordLink(String msg) {
    // Adds a trailing # to internal anchors whose target starts and ends with an underscore:
    // href="#_ref1_"> becomes href="#_ref1_#">. Other links are left as they are.
    return msg.replaceAll("href=\"#(_[^\"]*_)\">", "href=\"#$1#\">");
  }

  public File getMessageFile() {
    return m_messageFile;
  }

  public File getZipDir() {
    return m_zipDir;
  }

  public File[] getAttachments() {
    return m_attachments;
  }

  public String getSimpleMessageFileName() {
    return m_simpleMessageFileName;
  }

  public Uid getLanguageUid() {
    return m_languageUid;
  }

  public String getSubject() {
    return m_subject;
  }

  public String getTemplateString() {
    return m_templateString;
  }

  public DocumentRtDescriptor getDocumentRtDescriptor() {
    return m_documentRtDescriptor;
  }

  public void setDocumentRtDescriptor(DocumentRtDescriptor documentRtDescriptor) {
    m_documentRtDescriptor = documentRtDescriptor;
  }

}
