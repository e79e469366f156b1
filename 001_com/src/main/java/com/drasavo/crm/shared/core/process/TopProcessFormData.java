package com.drasavo.crm.shared.core.process;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class TopProcessFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  private Object m_primaryProcessIds;

  public Object getPrimaryProcessIds() {
    return m_primaryProcessIds;
  }

  public static class TopProcessPartitions extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public TopProcessPartitions getTopProcessPartitions() {
    return getFieldByClass(TopProcessPartitions.class);
  }
}
