/*
 * Carries workflow test results as Scout table data with five columns per row: success flag,
 * workflow uid, case number, error text and stack trace. Typed getters and setters store each
 * value by row and a fixed column index, and the generic getValueAt and setValueAt dispatch to
 * them by column number.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

public class WorkflowTestFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public WorkflowTestFormData() {
    super();
  }

  public TestResult getTestResult() {
    return getFieldByClass(TestResult.class);
  }

  public class TestResult extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    public void setSuccess(int row, Boolean success) {
      setValueInternal(row, 0, success);
    }

    public Boolean getSuccess(int row) {
      return (Boolean) getValueInternal(row, 0);
    }

    public void setWorkflowUid(int row, Long workflowUid) {
      setValueInternal(row, 1, workflowUid);
    }

    public Long getWorkflowUid(int row) {
      return (Long) getValueInternal(row, 1);
    }

    public void setCaseNr(int row, Long caseNr) {
      setValueInternal(row, 2, caseNr);
    }

    public Long getCaseNr(int row) {
      return (Long) getValueInternal(row, 2);
    }

    public void setError(int row, String error) {
      setValueInternal(row, 3, error);
    }

    public String getError(int row) {
      return (String) getValueInternal(row, 3);
    }

    public void setStackTrace(int row, String stackTrace) {
      setValueInternal(row, 4, stackTrace);
    }

    public String getStackTrace(int row) {
      return (String) getValueInternal(row, 4);
    }

    /**
     * Must stay equal to the number of columns handled in the switches below, 0 to 4.
     */
    @Override
    public int getColumnCount() {
      return 5;
    }

    @Override
    public Object getValueAt(int row, int column) {
      // A column outside 0 to 4 matches no case and yields null; for example, column 5 returns
      // null rather than failing.
      switch (column) {
        case 0:
          return getSuccess(row);
        case 1:
          return getWorkflowUid(row);
        case 2:
          return getCaseNr(row);
        case 3:
          return getError(row);
        case 4:
          return getStackTrace(row);
      }
      return null;
    }

    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      // Values are cast to the column's type, so passing a String for column 1 throws
      // ClassCastException. A column outside 0 to 4 is silently ignored.
      switch (column) {
        case 0:
          setSuccess(row, (Boolean) value);
          break;
        case 1:
          setWorkflowUid(row, (Long) value);
          break;
        case 2:
          setCaseNr(row, (Long) value);
          break;
        case 3:
          setError(row, (String) value);
          break;
        case 4:
          setStackTrace(row, (String) value);
          break;
      }
    }
  }
}
