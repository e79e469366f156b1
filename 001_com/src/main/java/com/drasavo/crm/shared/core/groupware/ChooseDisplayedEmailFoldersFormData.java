package com.drasavo.crm.shared.core.groupware;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class ChooseDisplayedEmailFoldersFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  private Object m_selectedFolderTable;

  public Object getSelectedFolderTable() {
    return m_selectedFolderTable;
  }

  public void setSelectedFolderTable(Object selectedFolderTable) {
    m_selectedFolderTable = selectedFolderTable;
  }
}
