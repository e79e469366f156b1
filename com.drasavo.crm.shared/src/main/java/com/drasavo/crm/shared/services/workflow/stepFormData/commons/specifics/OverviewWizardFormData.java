/*
 * Form data for a step that shows a four-column table of step title, field, value and status, plus
 * three scalar fields for a global limit check, who checked it and a test quality flag. The
 * table's typed accessors and the generic getValueAt and setValueAt pair read and write the same
 * row and column cells through the inherited internal value storage. Both routes therefore see the
 * same data.
 */
package com.drasavo.crm.shared.services.workflow.stepFormData.commons.specifics;

import com.drasavo.crm.shared.services.process.AbstractZalvovioFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

public class OverviewWizardFormData extends AbstractZalvovioFormData {
  private static final long serialVersionUID = 1L;

  public Values getValues() {
    return getFieldByClass(Values.class);
  }

  public GlobalLimitChecked getGlobalLimitChecked() {
    return getFieldByClass(GlobalLimitChecked.class);
  }

  public GlobalLimitCheckedBy getGlobalLimitCheckedBy() {
    return getFieldByClass(GlobalLimitCheckedBy.class);
  }

  public TestQualityAssurance getTestQualityAssurance() {
    return getFieldByClass(TestQualityAssurance.class);
  }

  public class Values extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    public Values() {
    }

    /**
     * Must equal the highest column index used below plus one: columns 0 to 3 give 4.
     */
    @Override
    public int getColumnCount() {
      return 4;
    }

    /**
     * Casts the raw cell, so a cell holding another type throws ClassCastException here.
     */
    public String getStepTitle(int row) {
      return (String) getValueInternal(row, 0);
    }

    public void setStepTitle(int row, String stepTitle) {
      this.setValueInternal(row, 0, stepTitle);
    }

    public String getField(int row) {
      return (String) getValueInternal(row, 1);
    }

    public void setField(int row, String field) {
      this.setValueInternal(row, 1, field);
    }

    public String getValue(int row) {
      return (String) getValueInternal(row, 2);
    }

    public void setValue(int row, String value) {
      this.setValueInternal(row, 2, value);
    }

    public Long getStatus(int row) {
      return (Long) getValueInternal(row, 3);
    }

    public void setStatus(int row, Long status) {
      this.setValueInternal(row, 3, status);
    }

    /**
     * Generic access by index; for example column 2 goes to getValue(row), and any column outside
     * 0 to 3 returns null instead of throwing.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getStepTitle(row);
        case 1:
          return getField(row);
        case 2:
          return getValue(row);
        case 3:
          return getStatus(row);
      }
      return null;
    }

    /**
     * Casts the value to the column's type, so a wrong type throws ClassCastException; a column
     * outside 0 to 3 is ignored without error.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setStepTitle(row, (String) value);
          break;
        case 1:
          setField(row, (String) value);
          break;
        case 2:
          setValue(row, (String) value);
          break;
        case 3:
          setStatus(row, (Long) value);
          break;
      }
    }

  }

  public class GlobalLimitChecked extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Holds a Long, while the check flag above is a Boolean.
   */
  public class GlobalLimitCheckedBy extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class TestQualityAssurance extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }
}
