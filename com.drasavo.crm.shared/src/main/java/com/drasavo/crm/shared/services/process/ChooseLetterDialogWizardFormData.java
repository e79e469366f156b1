/*
 * Scout form data whose one field is a single-column table of String letter types, read and
 * written by row through the base class's internal value methods.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

public class ChooseLetterDialogWizardFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  public LetterType getLetterType() {
    return getFieldByClass(LetterType.class);
  }

  public class LetterType extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    public void setLetterType(int row, String letterType) {
      setValueInternal(row, 0, letterType);
    }

    public String getLetterType(int row) {
      return (String) getValueInternal(row, 0);
    }

    /**
     * Only column 0 is known; any other column returns null instead of failing, so getValueAt(2,
     * 1) gives null.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getLetterType(row);
        default:
          return null;
      }
    }

    /**
     * Writes to any column but 0 are silently ignored, and a non-String value for column 0 fails
     * at the cast with ClassCastException.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setLetterType(row, (String) value);
          break;
      }
    }

    @Override
    public int getColumnCount() {
      return 1;
    }
  }
}
