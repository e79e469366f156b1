package com.drasavo.crm.shared.core.report;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;

public abstract class AbstractTemplateOverviewGroupBoxData extends AbstractFormFieldData {
  private static final long serialVersionUID = 1L;

  public static class TemplatePartitionGroupBox extends AbstractFormFieldData {
    private static final long serialVersionUID = 1L;
  }

  public TemplatePartitionGroupBox getTemplatePartitionGroupBox() {
    return getFieldByClass(TemplatePartitionGroupBox.class);
  }
}
