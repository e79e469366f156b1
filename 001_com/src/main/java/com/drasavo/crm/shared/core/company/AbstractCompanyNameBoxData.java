package com.drasavo.crm.shared.core.company;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;

public abstract class AbstractCompanyNameBoxData extends AbstractFormFieldData {
  private static final long serialVersionUID = 1L;
}
