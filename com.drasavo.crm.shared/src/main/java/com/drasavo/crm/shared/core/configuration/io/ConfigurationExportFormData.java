/*
 * Form data of the configuration export. It holds the ExportItems tree field with the items
 * offered for export, and an exportScheduled flag kept as a plain property outside the form
 * fields.
 */
package com.drasavo.crm.shared.core.configuration.io;

import org.eclipse.scout.rt.shared.data.form.fields.treefield.AbstractTreeFieldData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

/**
 * Configuration export form data.
 */
public class ConfigurationExportFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  private boolean m_exportScheduled;

  public ExportItems getExportItems() {
    return getFieldByClass(ExportItems.class);
  }

  public class ExportItems extends AbstractTreeFieldData {
    private static final long serialVersionUID = 1L;
  }

  public boolean isExportScheduled() {
    return m_exportScheduled;
  }

  public void setExportScheduled(boolean exportScheduled) {
    m_exportScheduled = exportScheduled;
  }
}
