/*
 * Loads one imported email message into preview form data, and also returns one attachment's bytes
 * or a quoted "original message" text block for a message key. load first copies the header and
 * body fields from the message entity. It then adds one table row per attachment and turns
 * attachments whose file names appear as image sources in the HTML body into remote files for the
 * HTML preview. Last, it fills the log table from the message's log entries joined to persons.
 * Each query uses its own CoreBinds, so bind values never carry over from one statement to the
 * next.
 */
package com.drasavo.crm.server.core.emailimport;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.shared.core.common.CoreFileUtility;
import com.drasavo.crm.shared.core.common.CoreHtmlUtility;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.emailimport.EmailMessageAttachmentKey;
import com.drasavo.crm.shared.core.emailimport.EmailMessageKey;
import com.drasavo.crm.shared.core.emailimport.EmailPreviewFormData;
import com.drasavo.crm.shared.core.emailimport.EmailPreviewFormParam;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.LocaleThreadLocal;
import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.TableBeanDataResultTransformer;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.service.AbstractService;

public class EmailPreviewBaseService extends AbstractService implements IEmailPreviewBaseService {

  @Override
  public void load(EmailPreviewFormParam param, AbstractFormData abstractFormData) throws ProcessingException {

    // The cast expects the caller to pass an EmailPreviewFormData; any other form data type throws
    // a ClassCastException here.
    EmailPreviewFormData formData = (EmailPreviewFormData) abstractFormData;

    formData.setEmailMessageKey(param.getEmailMessageKey());
    // The entity is dereferenced in fromEntityBeanToFormData, so load expects the key to name an
    // existing message.
    BsiEmailMessage email = JPA.get(BsiEmailMessage.class, formData.getEmailMessageKey());
    // This must run before the image-source lookup below, which reads the HTML body from the form
    // data rather than from the entity.
    fromEntityBeanToFormData(email, formData);
    // attachments
    CoreBinds binds = new CoreBinds();
    List<BsiEmailMessageAttachment> attachments = binds.applyQueryParameters(JPA.createSQL92Query(BsiEmailMessageAttachment.class,
        QL.select(QL.col("*")).from("BsiEmailMessageAttachment")
        .where(QL.eq("emailMessageKey", binds.setEmailMessageKey(formData.getEmailMessageKey())))))
        .list();

    ArrayList<RemoteFile> previewAttachmentList = new ArrayList<>();
    // Stays null when the HTML body has no text, so no attachment can become a preview file.
    List<String> attachementName = null;
    if (StringUtility.hasText(formData.getBodyHtml().getValue())) {
      // An attachment is matched only when its file name equals one of these sources exactly,
      // because List.contains compares with equals.
      attachementName = CoreHtmlUtility.getAllImageSources(formData.getBodyHtml().getValue());
    }
    EmailPreviewFormData.AttachmentsTable attachmentsTable = formData.getAttachmentsTable();
    for (BsiEmailMessageAttachment attachment : attachments) {
      EmailPreviewFormData.AttachmentsTable.AttachmentsTableRowData row = attachmentsTable.addRow();
      row.setId(attachment.getKey());
      row.setName(attachment.getFileName());
      row.setExtension(attachment.getFileExtension());
      row.setSizeInKb(NumberUtility.toInteger(attachment.getFileSize()));
      if (attachementName != null && attachementName.contains(attachment.getFileName())) {
        // The current time serves as the file's timestamp, and the content type is derived from
        // the stored extension.
        RemoteFile remoteFile = CoreFileUtility.createRemoteFile(attachment.getFileName(), CoreUtility.now().getTime(), RemoteFile.getContentTypeForExtension(attachment.getFileExtension()), attachment.getFileContent());
        if (remoteFile != null) {
          previewAttachmentList.add(remoteFile);
        }
      }
    }
    // The preview attachments are only set when at least one attachment matched; otherwise the
    // form data keeps whatever value it already had.
    if (!previewAttachmentList.isEmpty()) {
      formData.setHtmlPreviewAttachments(previewAttachmentList.toArray(new RemoteFile[previewAttachmentList.size()]));
    }
    // log table
    BsiEmailMessageLog_aliased emailMessageLog = new BsiEmailMessageLog_aliased("e");
    BsiPerson_aliased person = new BsiPerson_aliased("p");
    binds = new CoreBinds();
    // TableBeanDataResultTransformer fills log rows from the column aliases. The CASE maps a
    // stored manualProcessing of FALSE to TRUE and anything else, null included, to FALSE.
    // Ordering by creation time and then key keeps entries with equal timestamps in a fixed order.
    binds.applyQueryParameters(JPA.createSQL92Query(
        QL.select(
            QL.as(
                person.key, "person"),
            QL.as(
                emailMessageLog.evtCreate, "logDate"),
            QL.as(
                emailMessageLog.emailRuleUid, "rule"),
            QL.as(
                emailMessageLog.emailOperationUid, "operation"),
            QL.as(
                QL.caseWhen(emailMessageLog.manualProcessing)
                    .when(QL.FALSE, QL.TRUE)
                    .otherwise(QL.FALSE),
                "manual"),
            QL.as(
                emailMessageLog.textLob, "notes"))
        .from(
            emailMessageLog.TABLE)
        .joinImplicit(
            emailMessageLog.joinPerson, person.ALIAS)
        .where(
            QL.eq(
                emailMessageLog.emailMessageKey,
                binds.setEmailMessageKey(formData.getEmailMessageKey())))
        .orderBy(
            emailMessageLog.evtCreate,
            emailMessageLog.key)))
        .setResultTransformer(new TableBeanDataResultTransformer(formData.getLogTable())).list();
  }

  /**
   * Copies only the scalar header and body fields; attachments and the log table are filled in
   * load.
   */
  protected void fromEntityBeanToFormData(BsiEmailMessage email, EmailPreviewFormData formData) {
    formData.getFrom().setValue(email.getHeaderFrom());
    formData.getReceiptDate().setValue(email.getEvtCreate());
    formData.getSubject().setValue(email.getHeaderSubject());
    formData.getBodyHtml().setValue(email.getBodyHtml());
    formData.getBodyPlain().setValue(email.getBodyPlain());
    formData.getEmailAccount().setValue(email.getImapAccount());
  }

  @Override
  public byte[] getAttachmentContent(EmailMessageAttachmentKey attachmentKey) throws ProcessingException {
    // The entity is dereferenced without a check, so the key must name an existing attachment.
    BsiEmailMessageAttachment emailMessageAttachment = JPA.get(BsiEmailMessageAttachment.class, attachmentKey);
    return emailMessageAttachment.getFileContent();
  }

  @Override
  public String getFormatedOriginalEmailInformation(EmailMessageKey emailMessageKey) throws ProcessingException {
    String newLine = System.getProperty("line.separator");
    String body = null;
    StringBuilder builder = new StringBuilder();
    // Unlike load, a missing message is handled here by returning null instead of a text block.
    BsiEmailMessage em = JPA.get(BsiEmailMessage.class, emailMessageKey);
    if (em == null) {
      return null;
    }
    builder.append("-----" + TEXTS.get("originalMessage") + "-----");
    builder.append(newLine);
    builder.append(StringUtility.concatenateTokens(initCap(TEXTS.get("EmailFrom")), ": ", em.getHeaderFrom()));
    builder.append(newLine);
    builder.append(StringUtility.concatenateTokens(initCap(TEXTS.get("Sent1")), ": ", DateUtility.formatDateTime(em.getEvtCreate())));
    builder.append(newLine);
    // The To and Cc lines are written only when those headers are non-null, while From, Sent and
    // Subject are always written.
    if (em.getHeaderTo() != null) {
      builder.append(StringUtility.concatenateTokens(initCap(TEXTS.get("EmailTo")), ": ", em.getHeaderTo()));
      builder.append(newLine);
    }
    if (em.getHeaderCc() != null) {
      builder.append(StringUtility.concatenateTokens(initCap(TEXTS.get("EmailCc")), ": ", em.getHeaderCc()));
      builder.append(newLine);
    }
    builder.append(StringUtility.concatenateTokens(initCap(TEXTS.get("EmailSubject")), ": ", em.getHeaderSubject()));
    builder.append(newLine);
    builder.append(newLine);
    body = em.getBodyPlain();
    // The plain body is preferred. The HTML body is converted to plain text only when the plain
    // body is null or empty and the HTML has text.
    if (StringUtility.isNullOrEmpty(body) && StringUtility.hasText(em.getBodyHtml())) {
      body = CoreHtmlUtility.getPlainText(em.getBodyHtml());
    }
    builder.append(body);
    return builder.toString();
  }

  /**
   * initial cap; null gives an empty string
   */
  protected String initCap(String s) {
    if (s == null) {
      return "";
    }
    if (s.length() == 0) {
      return s;
    }
    // Uppercases just the first character using the thread's locale, e.g. "from" becomes "From";
    // the rest of the string is left unchanged.
    return s.substring(0, 1).toUpperCase(LocaleThreadLocal.get()) + s.substring(1);
  }

}
