package com.drasavo.crm.shared.core.marketing.action;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;

public abstract class AbstractExecuteActionDocumentCriteriaBoxData extends AbstractFormFieldData {
  private static final long serialVersionUID = 1L;

  public static class Attributes extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public Attributes getAttributes() {
    return getFieldByClass(Attributes.class);
  }
}
