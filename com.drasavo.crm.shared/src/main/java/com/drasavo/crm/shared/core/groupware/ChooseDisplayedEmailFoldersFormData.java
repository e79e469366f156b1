/*
 * Form data for choosing email folders, built the same way as the calendar form data: one table
 * field of folder rows fetched by class, whose rows add nothing to the inherited linked-item
 * columns.
 */
package com.drasavo.crm.shared.core.groupware;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class ChooseDisplayedEmailFoldersFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public SelectedFolderTable getSelectedFolderTable() {
    return getFieldByClass(SelectedFolderTable.class);
  }

  /**
   * Each form has its own table class because that class is what getFieldByClass keys on.
   */
  public class SelectedFolderTable extends AbstractLinkedGroupwareItemTableFieldData {
    private static final long serialVersionUID = 1L;

    @Override
    public SelectedFolderTableRowData createRow() {
      return new SelectedFolderTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return SelectedFolderTableRowData.class;
    }

    public class SelectedFolderTableRowData extends AbstractLinkedGroupwareItemTableFieldData.AbstractLinkedGroupwareItemTableRowData {
      private static final long serialVersionUID = 1L;
    }
  }
}
