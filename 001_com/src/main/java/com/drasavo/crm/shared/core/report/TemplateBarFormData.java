package com.drasavo.crm.shared.core.report;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class TemplateBarFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
}
