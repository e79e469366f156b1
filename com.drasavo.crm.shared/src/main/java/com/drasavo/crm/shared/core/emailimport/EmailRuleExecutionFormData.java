/*
 * Form data that names one email rule, as a Uid value field, and the email messages to run it on,
 * as a plain array of keys.
 */
package com.drasavo.crm.shared.core.emailimport;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class EmailRuleExecutionFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * A plain array property, null until set; the getter and setter pass the same array through
   * without copying it.
   */
  private EmailMessageKey[] m_emailMessageKeys;

  public EmailMessageKey[] getEmailMessageKeys() {
    return m_emailMessageKeys;
  }

  public void setEmailMessageKeys(EmailMessageKey[] emailMessageKeys) {
    m_emailMessageKeys = emailMessageKeys;
  }

  public EmailRule getEmailRule() {
    return getFieldByClass(EmailRule.class);
  }

  public static class EmailRule extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }
}
