package com.drasavo.crm.shared.core.emailimport;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class EmailPreviewFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
}
