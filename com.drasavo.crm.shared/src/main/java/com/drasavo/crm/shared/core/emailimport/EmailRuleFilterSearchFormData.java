/*
 * Search form data for the text criteria of an email rule filter: sender, recipients, cc, subject
 * and content, plus the combined fields subject-or-body and to-or-cc. Each criterion is a String
 * value field fetched by class via getFieldByClass, so each getter returns the one instance this
 * form data holds, and an unset criterion has a null value.
 */
package com.drasavo.crm.shared.core.emailimport;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class EmailRuleFilterSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public EmailCc getEmailCc() {
    return getFieldByClass(EmailCc.class);
  }

  public static class EmailCc extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public EmailContent getEmailContent() {
    return getFieldByClass(EmailContent.class);
  }

  public static class EmailContent extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public EmailFrom getEmailFrom() {
    return getFieldByClass(EmailFrom.class);
  }

  public static class EmailFrom extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public EmailSubject getEmailSubject() {
    return getFieldByClass(EmailSubject.class);
  }

  public static class EmailSubject extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Combined criteria are separate fields, so setting EmailSubject or EmailContent does not fill
   * EmailSubjectOrBody, and the reverse.
   */
  public EmailSubjectOrBody getEmailSubjectOrBody() {
    return getFieldByClass(EmailSubjectOrBody.class);
  }

  public static class EmailSubjectOrBody extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public EmailTo getEmailTo() {
    return getFieldByClass(EmailTo.class);
  }

  public static class EmailTo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Likewise independent of EmailTo and EmailCc; its value is set on its own.
   */
  public EmailToOrCc getEmailToOrCc() {
    return getFieldByClass(EmailToOrCc.class);
  }

  public static class EmailToOrCc extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
