/*
 * Holds the state of a transmission wizard: a four-column table of emission results and a boolean
 * flag saying whether failed emissions have been handled. The table maps column 0 to a String ID,
 * 1 to a String description, 2 to a Long status and 3 to a String of response codes. Typed per-row
 * accessors read and write each column, and the generic index-based accessors pass each call on to
 * them.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

public class TransmissionWizardFormData extends AbstractZalvovioFormData {

  private static final long serialVersionUID = 1L;

  public EmissionStatus getEmissionStatus() {
    return getFieldByClass(EmissionStatus.class);
  }

  public FailedEmissionsHaveBeenHandled getFailedEmissionsHaveBeenHandled() {
    return getFieldByClass(FailedEmissionsHaveBeenHandled.class);
  }

  public class EmissionStatus extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    @Override
    public int getColumnCount() {
      return 4;
    }

    public String getID(int row) {
      return (String) getValueInternal(row, 0);
    }

    public void setID(int row, String iD) {
      setValueInternal(row, 0, iD);
    }

    public String getDescription(int row) {
      return (String) getValueInternal(row, 1);
    }

    public void setDescription(int row, String description) {
      setValueInternal(row, 1, description);
    }

    public Long getStatus(int row) {
      return (Long) getValueInternal(row, 2);
    }

    public void setStatus(int row, Long status) {
      setValueInternal(row, 2, status);
    }

    public String getResponseCodes(int row) {
      return (String) getValueInternal(row, 3);
    }

    public void setResponseCodes(int row, String responseCodes) {
      setValueInternal(row, 3, responseCodes);
    }

    /**
     * Passes the call to the typed getter for the column index; for example getValueAt(0, 2)
     * returns row 0's status as a Long. Any index outside 0 to 3 matches no case and returns null.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getID(row);
        case 1:
          return getDescription(row);
        case 2:
          return getStatus(row);
        case 3:
          return getResponseCodes(row);
      }
      return null;
    }

    /**
     * Casts the value to the column's type before storing it, so setValueAt(0, 2, 5L) stores
     * status 5, but passing an Integer 5 there throws ClassCastException. An index outside 0 to 3
     * stores nothing and raises no error.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setID(row, (String) value);
          break;
        case 1:
          setDescription(row, (String) value);
          break;
        case 2:
          setStatus(row, (Long) value);
          break;
        case 3:
          setResponseCodes(row, (String) value);
          break;
      }
    }
  }

  public class FailedEmissionsHaveBeenHandled extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }
}
