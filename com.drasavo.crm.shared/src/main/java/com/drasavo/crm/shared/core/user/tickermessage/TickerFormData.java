/*
 * Holds the values of the ticker edit form. Subject, message, a must-confirm flag and a
 * valid-until date are Scout value fields, each found by class through getFieldByClass. The ticker
 * key and the recipient descriptor are plain properties that only their setters change.
 */
package com.drasavo.crm.shared.core.user.tickermessage;

import java.util.Date;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import com.drasavo.crm.shared.core.common.sharing.RecipientDescriptor;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class TickerFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  /**
   * Null until setTickerKey is called, as on a form for a ticker not yet created.
   */
  private TickerKey m_tickerKey;
  /**
   * Recipients travel as a plain property, not a form field, so they are read and written only
   * through these accessors and not through getFieldByClass.
   */
  private RecipientDescriptor m_recipientDescriptor;

  public void setTickerKey(TickerKey tickerKey) {
    m_tickerKey = tickerKey;
  }

  public static class Message extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Message getMessage() {
    return getFieldByClass(Message.class);
  }

  public static class Subject extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Subject getSubject() {
    return getFieldByClass(Subject.class);
  }

  public TickerKey getTickerKey() {
    return m_tickerKey;
  }

  public RecipientDescriptor getRecipientDescriptor() {
    return m_recipientDescriptor;
  }

  /**
   * Boolean holder, so its value can be null as well as true or false. Callers must handle null
   * before unboxing.
   */
  public static class MustConfirm extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public MustConfirm getMustConfirm() {
    return getFieldByClass(MustConfirm.class);
  }

  public static class ValidUntil extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public ValidUntil getValidUntil() {
    return getFieldByClass(ValidUntil.class);
  }

  public void setRecipientDescriptor(RecipientDescriptor recipientDescriptor) {
    m_recipientDescriptor = recipientDescriptor;
  }
}
