/*
 * Form data that holds file, workflow, responsible, notes and reason inputs, an eight-column table
 * and four String summary fields. Each field object is fetched by its class through
 * getFieldByClass, and table cells are read and written by row and column through CSVImportTable.
 * Unlike CSVCaseGeneratorAdvancedFormData, it has no status code group and no plain bean
 * properties, but its table uses the same column indices and types.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

public class CSVCaseGeneratorFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  public CSVCaseGeneratorFormData() {
  }

  public File getFile() {
    return getFieldByClass(File.class);
  }

  public Workflow getWorkflow() {
    return getFieldByClass(Workflow.class);
  }

  public Responsible getResponsible() {
    return getFieldByClass(Responsible.class);
  }

  public Notes getNotes() {
    return getFieldByClass(Notes.class);
  }

  public Reason getReason() {
    return getFieldByClass(Reason.class);
  }

  public CSVImportTable getCSVImportTable() {
    return getFieldByClass(CSVImportTable.class);
  }

  public SummaryInvalidValue getSummaryInvalidValue() {
    return getFieldByClass(SummaryInvalidValue.class);
  }

  public SummaryDoubleCard getSummaryDoubleCard() {
    return getFieldByClass(SummaryDoubleCard.class);
  }

  public SummaryFailed getSummaryFailed() {
    return getFieldByClass(SummaryFailed.class);
  }

  public SummaryOk getSummaryOk() {
    return getFieldByClass(SummaryOk.class);
  }

  public class File extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Workflow extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class Responsible extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class Notes extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Reason holds a Long array, so this single field can carry several values at once.
   */
  public class Reason extends AbstractValueFieldData<Long[]> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Columns: 0 Number is an Integer; 1 Text and 2 CardNo are Strings; 3 CardNr and 4 Cardholder
   * are Longs; 5 InvalidValue, 6 DuplicateCard and 7 Error are Booleans. Each index appears in a
   * typed accessor and in both switches, and all of them must change together.
   */
  public class CSVImportTable extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    public CSVImportTable() {
    }

    @Override
    public int getColumnCount() {
      // This count of 8 must match the switch cases 0 to 7 below. Adding a column needs a new
      // count and a new case in each switch.
      return 8;
    }

    /**
     * The typed getters cast the stored object, so a cell that holds a value of another type
     * throws a ClassCastException when read here.
     */
    public Integer getNumber(int row) {
      return (Integer) getValueInternal(row, 0);
    }

    public void setNumber(int row, Integer number) {
      setValueInternal(row, 0, number);
    }

    public String getText(int row) {
      return (String) getValueInternal(row, 1);
    }

    public void setText(int row, String text) {
      setValueInternal(row, 1, text);
    }

    public String getCardNo(int row) {
      return (String) getValueInternal(row, 2);
    }

    public void setCardNo(int row, String cardNo) {
      setValueInternal(row, 2, cardNo);
    }

    public Long getCardNr(int row) {
      return (Long) getValueInternal(row, 3);
    }

    public void setCardNr(int row, Long cardNr) {
      setValueInternal(row, 3, cardNr);
    }

    public Long getCardholder(int row) {
      return (Long) getValueInternal(row, 4);
    }

    public void setCardholder(int row, Long cardholder) {
      setValueInternal(row, 4, cardholder);
    }

    public Boolean getInvalidValue(int row) {
      return (Boolean) getValueInternal(row, 5);
    }

    public void setInvalidValue(int row, Boolean invalidValue) {
      setValueInternal(row, 5, invalidValue);
    }

    public Boolean getDuplicateCard(int row) {
      return (Boolean) getValueInternal(row, 6);
    }

    public void setDuplicateCard(int row, Boolean duplicateCard) {
      setValueInternal(row, 6, duplicateCard);
    }

    public Boolean getError(int row) {
      return (Boolean) getValueInternal(row, 7);
    }

    public void setError(int row, Boolean error) {
      setValueInternal(row, 7, error);
    }

    /**
     * Each column index is sent to its typed getter. For example, getValueAt(4, 6) returns
     * getDuplicateCard(4), the Boolean in row 4, column 6. An index outside 0 to 7 falls to the
     * default case and returns null.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getNumber(row);
        case 1:
          return getText(row);
        case 2:
          return getCardNo(row);
        case 3:
          return getCardNr(row);
        case 4:
          return getCardholder(row);
        case 5:
          return getInvalidValue(row);
        case 6:
          return getDuplicateCard(row);
        case 7:
          return getError(row);
        default:
          return null;
      }
    }

    /**
     * Each value is cast to its column's type. setValueAt(1, 5, "true") throws a
     * ClassCastException because column 5 expects a Boolean, not a String. A column index outside
     * 0 to 7 matches no case, so the call stores nothing and reports nothing.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setNumber(row, (Integer) value);
          break;
        case 1:
          setText(row, (String) value);
          break;
        case 2:
          setCardNo(row, (String) value);
          break;
        case 3:
          setCardNr(row, (Long) value);
          break;
        case 4:
          setCardholder(row, (Long) value);
          break;
        case 5:
          setInvalidValue(row, (Boolean) value);
          break;
        case 6:
          setDuplicateCard(row, (Boolean) value);
          break;
        case 7:
          setError(row, (Boolean) value);
          break;
      }
    }
  }

  /**
   * The summary fields are plain Strings; nothing here fills them from the table.
   */
  public class SummaryInvalidValue extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class SummaryDoubleCard extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class SummaryFailed extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class SummaryOk extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
