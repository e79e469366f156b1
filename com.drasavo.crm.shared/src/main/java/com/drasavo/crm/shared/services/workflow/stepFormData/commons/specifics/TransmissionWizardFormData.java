/*
 * Carries the data for a wizard step that reports emission results. It holds a four-column table
 * with an ID, description, status and response codes per emission row, and a Boolean field
 * recording whether failed emissions have been handled. Both are inner field data fetched by class
 * from the Scout form-data base. @XmlRootElement lets JAXB marshal the whole object as a root
 * element.
 */
package com.drasavo.crm.shared.services.workflow.stepFormData.commons.specifics;

import com.drasavo.crm.shared.services.process.AbstractZalvovioFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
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

    /**
     * Must stay in step with the column indexes 0 to 3 used by the typed accessors and by both
     * switches below.
     */
    public int getColumnCount() {
      return 4;
    }

    /**
     * Each typed accessor casts the raw cell value. A cell holding another type throws
     * ClassCastException; for example, a Long stored in column 0 makes getID fail.
     */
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
     * Dispatches by column index to the typed getters, so getValueAt(r, 2) returns getStatus(r).
     * Any column outside 0 to 3 yields null rather than an exception.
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
        default:
          return null;
      }
    }

    /**
     * Mirrors getValueAt: setValueAt(r, 2, 5L) stores 5L through setStatus. A value of the wrong
     * type fails its cast, and an unknown column is silently ignored.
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
        default:
          break;
      }
    }
  }

  public class FailedEmissionsHaveBeenHandled extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }
}
