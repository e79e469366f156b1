package com.drasavo.crm.shared.core.process;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class ProcessInfoMappingFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public static class Info extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Info getInfo() {
    return getFieldByClass(Info.class);
  }
  private String m_errorMessage;

  public void setErrorMessage(String errorMessage) {
    m_errorMessage = errorMessage;
  }
}
