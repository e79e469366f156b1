package com.drasavo.crm.shared.core.marketing.action;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;

public abstract class AbstractEmailBoxData extends AbstractFormFieldData {
  private static final long serialVersionUID = 1L;

  public static class EmailSender extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public EmailSender getEmailSender() {
    return getFieldByClass(EmailSender.class);
  }
}
