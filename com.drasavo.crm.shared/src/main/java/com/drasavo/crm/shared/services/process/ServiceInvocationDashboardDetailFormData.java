/*
 * Holds the data for a service invocation detail dialog. It combines a plain numeric key property,
 * three single-value field data (a String number, a Long status and a String workflow) and an
 * eight-column table of call records. Callers read and write the single values through the field
 * data objects that the getters return. Table rows are accessed by row index through typed
 * accessor pairs. The generic getValueAt/setValueAt methods map a column index onto those same
 * typed accessors, so both routes read and write the same cells.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

@SuppressWarnings("serial")
public class ServiceInvocationDashboardDetailFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Kept as a plain bean property rather than as field data, so it carries only a value and stays
   * null until setServiceInvocationDashboardDetailFormNr is called.
   */
  private Long m_serviceInvocationDashboardDetailFormNr;

  @BsiCaseBeanProperty
  public Long getServiceInvocationDashboardDetailFormNr() {
    return m_serviceInvocationDashboardDetailFormNr;
  }

  @BsiCaseBeanProperty
  public void setServiceInvocationDashboardDetailFormNr(Long serviceInvocationDashboardDetailFormNr) {
    this.m_serviceInvocationDashboardDetailFormNr = serviceInvocationDashboardDetailFormNr;
  }

  /**
   * Each of these getters returns the nested field data instance that this form data holds for the
   * given class, and the caller reads or writes the value on that object.
   */
  public GFNr getGFNr() {
    return getFieldByClass(GFNr.class);
  }

  public GFStatus getGFStatus() {
    return getFieldByClass(GFStatus.class);
  }

  public Workflow getWorkflow() {
    return getFieldByClass(Workflow.class);
  }

  public WSCallDetailTable getWSCallDetailTable() {
    return getFieldByClass(WSCallDetailTable.class);
  }

  public class GFNr extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  /**
   * Status is a Long, while the number and workflow fields hold Strings.
   */
  public class GFStatus extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;

  }

  public class Workflow extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  /**
   * Table cells live in the inherited table data. Each column is addressed by a fixed index from 0
   * to 7, and every typed getter casts the stored Object to that column's type.
   */
  public class WSCallDetailTable extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    /**
     * Must equal one more than the highest column index used below, which is 7. Adding a column
     * means raising this count, adding an accessor pair and extending both switches.
     */
    public int getColumnCount() {
      return 8;
    }

    public String getMutationNr(int row) {
      // The cast throws ClassCastException if column 0 of the row holds something other than a
      // String or null.
      return (String) getValueInternal(row, 0);
    }

    public void setMutationNr(int row, String mutationNr) {
      setValueInternal(row, 0, mutationNr);
    }

    public String getMutationType(int row) {
      return (String) getValueInternal(row, 1);
    }

    public void setMutationType(int row, String mutationType) {
      setValueInternal(row, 1, mutationType);
    }

    public String getMutationResponse(int row) {
      return (String) getValueInternal(row, 2);
    }

    public void setMutationResponse(int row, String mutationResponse) {
      setValueInternal(row, 2, mutationResponse);
    }

    /**
     * Column 3 is the only Integer column, while column 7 (wsNr) is a Long, so the two number
     * columns take different boxed types.
     */
    public Integer getErrorCode(int row) {
      return (Integer) getValueInternal(row, 3);
    }

    public void setErrorCode(int row, Integer errorCode) {
      setValueInternal(row, 3, errorCode);
    }

    /**
     * Columns 4, 5 and 6 all hold Dates and differ only by index, so an off-by-one index here
     * would silently swap timestamps.
     */
    public Date getLastProcessingAttempt(int row) {
      return (Date) getValueInternal(row, 4);
    }

    public void setLastProcessingAttempt(int row, Date lastProcessingAttempt) {
      setValueInternal(row, 4, lastProcessingAttempt);
    }

    public Date getErrorTimestamp(int row) {
      return (Date) getValueInternal(row, 5);
    }

    public void setErrorTimestamp(int row, Date errorTimestamp) {
      setValueInternal(row, 5, errorTimestamp);
    }

    public Date getProcessingTimestamp(int row) {
      return (Date) getValueInternal(row, 6);
    }

    public void setProcessingTimestamp(int row, Date processingTimestamp) {
      setValueInternal(row, 6, processingTimestamp);
    }

    public Long getWsNr(int row) {
      return (Long) getValueInternal(row, 7);
    }

    public void setWsNr(int row, Long wsNr) {
      setValueInternal(row, 7, wsNr);
    }

    /**
     * Dispatches on the column index to the typed getter. For example, getValueAt(2, 3) returns
     * getErrorCode(2). A column outside 0..7 returns null instead of throwing.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getMutationNr(row);
        case 1:
          return getMutationType(row);
        case 2:
          return getMutationResponse(row);
        case 3:
          return getErrorCode(row);
        case 4:
          return getLastProcessingAttempt(row);
        case 5:
          return getErrorTimestamp(row);
        case 6:
          return getProcessingTimestamp(row);
        case 7:
          return getWsNr(row);
        default:
          return null;
      }
    }

    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      // There is no default branch, so a column index outside 0..7 is ignored and nothing is
      // stored.
      switch (column) {
        case 0:
          setMutationNr(row, (String) value);
          break;
        case 1:
          setMutationType(row, (String) value);
          break;
        case 2:
          setMutationResponse(row, (String) value);
          break;
        case 3:
          setErrorCode(row, (Integer) value);
          break;
        case 4:
          setLastProcessingAttempt(row, (Date) value);
          break;
        case 5:
          setErrorTimestamp(row, (Date) value);
          break;
        case 6:
          setProcessingTimestamp(row, (Date) value);
          break;
        case 7:
          setWsNr(row, (Long) value);
          break;
      }
    }
  }
}
