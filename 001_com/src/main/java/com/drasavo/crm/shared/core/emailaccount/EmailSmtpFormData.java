package com.drasavo.crm.shared.core.emailaccount;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class EmailSmtpFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
}
