/*
 * Form data of the configuration import. The uploaded RemoteFile and the importScheduled flag are
 * plain properties, while ImportOnlyNewElementsCheckBox is a form field looked up by its class.
 */
package com.drasavo.crm.shared.core.configuration.io;

import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * Configuration import form data.
 */
public class ConfigurationImportFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  private RemoteFile m_remoteFile;
  private boolean m_importScheduled;

  public RemoteFile getRemoteFile() {
    return m_remoteFile;
  }

  public void setRemoteFile(RemoteFile remoteFile) {
    m_remoteFile = remoteFile;
  }

  public boolean isImportScheduled() {
    return m_importScheduled;
  }

  public void setImportScheduled(boolean importScheduled) {
    m_importScheduled = importScheduled;
  }

  public ImportOnlyNewElementsCheckBox getImportOnlyNewElementsCheckBox() {
    return getFieldByClass(ImportOnlyNewElementsCheckBox.class);
  }

  /**
   * Its Boolean value can be null when the check box was never set.
   */
  public class ImportOnlyNewElementsCheckBox extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }
}
