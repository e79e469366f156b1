/*
 * Carries an emission status table and a Boolean flag for failed emissions being handled, both as
 * field data fetched through the inherited getFieldByClass. The table keeps four columns by index:
 * ID and description as String, status as Long and response codes as String. The typed per-column
 * getters and setters and the generic getValueAt and setValueAt all reach the same internal cells.
 */
package com.drasavo.crm.shared.services.workflow.stepFormData.productswitch;

import com.drasavo.crm.shared.services.process.AbstractZalvovioFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class TransmissionSwitchWizardFormData extends AbstractZalvovioFormData {
  private static final long serialVersionUID = 1L;

  public EmissionStatus getEmissionStatus() {
    return getFieldByClass(EmissionStatus.class);
  }

  public FailedEmissionsHaveBeenHandled getFailedEmissionsHaveBeenHandled() {
    return getFieldByClass(FailedEmissionsHaveBeenHandled.class);
  }

  public class FailedEmissionsHaveBeenHandled extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;

  }

  public class EmissionStatus extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    @Override
    public int getColumnCount() {
      // Must match the column indexes 0 to 3 used below; adding a column means raising this count
      // and adding a case to both switches.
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

    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getID(row);
        case 1:
          return getDescription(row);
        case 2:
          // Returns the stored Long, so after setStatus(0, 5L) a call to getValueAt(0, 2) returns
          // 5L; a column outside 0 to 3 falls to the default case and yields null.
          return getStatus(row);
        case 3:
          return getResponseCodes(row);
        default:
          return null;
      }
    }

    @Override
    public void setValueAt(int row, int col, Object value) throws IllegalArgumentException {
      switch (col) {
        case 0:
          setID(row, (String) value);
          break;
        case 1:
          setDescription(row, (String) value);
          break;
        case 2:
          // The cast throws ClassCastException for any value that is neither a Long nor null, so
          // an Integer 5 fails here; a column outside 0 to 3 matches no case and the call changes
          // nothing.
          setStatus(row, (Long) value);
          break;
        case 3:
          setResponseCodes(row, (String) value);
          break;
      }

    }
  }

}
