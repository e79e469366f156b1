package com.drasavo.crm.shared.core.configuration.io;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

/**
 * Configuration export form data.
 */
public class ConfigurationExportFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  private Object m_exportItems;
  private boolean m_exportScheduled;

  public Object getExportItems() {
    return m_exportItems;
  }

  public void setExportItems(Object exportItems) {
    m_exportItems = exportItems;
  }

  public boolean isExportScheduled() {
    return m_exportScheduled;
  }

  public void setExportScheduled(boolean exportScheduled) {
    m_exportScheduled = exportScheduled;
  }
}
