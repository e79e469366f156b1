/*
 * Holds quality control search criteria: a finished-date range, a multi-select closing agent, a
 * per-person case count and a two-column Processes table. The scalar criteria are value field data
 * fetched with getFieldByClass. The table keeps its cells in the base class's row storage. Its
 * typed accessors and the generic getValueAt and setValueAt all route through column indexes 0 and
 * 1.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

public class QualityControlSearchFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  public QualityControlSearchFormData() {
  }

  public class FinisihedFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;

  }

  @SuppressWarnings("squid:UndocumentedApi")
  public FinisihedFrom getFinisihedFrom() {
    return (FinisihedFrom) getFieldByClass(FinisihedFrom.class);
  }

  public class FinishedTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;

  }

  @SuppressWarnings("squid:UndocumentedApi")
  public FinishedTo getFinishedTo() {
    return (FinishedTo) getFieldByClass(FinishedTo.class);
  }

  /**
   * Long[] lets several closing agents be selected together.
   */
  public class ClosingAgent extends AbstractValueFieldData<Long[]> {
    private static final long serialVersionUID = 1L;
  }

  @SuppressWarnings("squid:UndocumentedApi")
  public ClosingAgent getClosingAgent() {
    return (ClosingAgent) getFieldByClass(ClosingAgent.class);
  }

  public class CaseCountPerPerson extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }

  @SuppressWarnings("squid:UndocumentedApi")
  public CaseCountPerPerson getCaseCountPerPerson() {
    return (CaseCountPerPerson) getFieldByClass(CaseCountPerPerson.class);
  }

  /**
   * Column 0 holds a process key as Long and column 1 holds its frequency as Double.
   * getColumnCount returns 2 to match.
   */
  public class Processes extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    @Override
    public int getColumnCount() {
      return 2;
    }

    public Long getProcess(int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setProcess(int row, Long process) {
      setValueInternal(row, 0, process);
    }

    public Double getFrequency(int row) {
      return (Double) getValueInternal(row, 1);
    }

    public void setFrequency(int row, Double frequency) {
      setValueInternal(row, 1, frequency);
    }

    /**
     * Dispatches by column to the typed getter. Any other column, such as 2 or -1, returns null
     * without reading storage.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0: {
          return getProcess(row);
        }
        case 1: {
          return getFrequency(row);
        }
        default: {
          return null;
        }
      }
    }

    /**
     * For example, setValueAt(3, 1, 0.25) calls setFrequency(3, 0.25), which stores 0.25 at row 3,
     * column 1. A value of the wrong type, such as an Integer in column 0, throws
     * ClassCastException at the cast. A column other than 0 or 1 is ignored.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0: {
          setProcess(row, (Long) value);
          break;
        }
        case 1: {
          setFrequency(row, (Double) value);
          break;
        }
      }
    }
  }

  @SuppressWarnings("squid:UndocumentedApi")
  public Processes getProcesses() {
    return (Processes) getFieldByClass(Processes.class);
  }

}
