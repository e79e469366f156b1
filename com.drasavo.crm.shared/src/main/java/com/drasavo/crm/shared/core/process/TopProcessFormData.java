/*
 * Form data for top processes. It exposes the stored array of primary process ids, returned as is
 * rather than copied, and a TopProcessPartitions field holding a Uid array, fetched by class with
 * getFieldByClass.
 */
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class TopProcessFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  private String[] m_primaryProcessIds;

  public String[] getPrimaryProcessIds() {
    return m_primaryProcessIds;
  }

  public static class TopProcessPartitions extends AbstractValueFieldData<Uid[]> {
    private static final long serialVersionUID = 1L;
  }

  public TopProcessPartitions getTopProcessPartitions() {
    return getFieldByClass(TopProcessPartitions.class);
  }
}
