/*
 * Adds three value fields on top of the language box data. Each getter looks its field up by class
 * among the field data this object holds, so the nested classes carry only their value type.
 */
package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.emailimport.EmailAccountKey;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * The e-mail box of an action: the language versions plus the sending account and the reply-to address.
 */
public abstract class AbstractEmailBoxData extends AbstractActionLanguageBoxData {
  private static final long serialVersionUID = 1L;

  public EmailSender getEmailSender() {
    return getFieldByClass(EmailSender.class);
  }

  public EmailReplyTo getEmailReplyTo() {
    return getFieldByClass(EmailReplyTo.class);
  }

  public EmailReplyToName getEmailReplyToName() {
    return getFieldByClass(EmailReplyToName.class);
  }

  /**
   * Holds an EmailAccountKey, so the sender refers to an account rather than to a typed address.
   */
  public static class EmailSender extends AbstractValueFieldData<EmailAccountKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class EmailReplyTo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Separate from EmailReplyTo, so the address and its display name are set and read
   * independently, and either may be null.
   */
  public static class EmailReplyToName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
