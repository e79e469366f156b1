/*
 * Form data that holds input fields for a file, workflow, notes, reason values, status code group
 * and responsible, plus an eight-column table and four String summary fields. Each row of the
 * table holds a number, a text, two card values, a cardholder and three Boolean flags. Field
 * objects are reached through getFieldByClass on the nested classes, and table cells are reached
 * by row and column through CSVImportTable. Alongside the field data it keeps plain bean
 * properties for raw content, file name, reason text, an external key and a token count, and every
 * accessor of these is marked with BsiCaseBeanProperty.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

public class CSVCaseGeneratorAdvancedFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  public CSVCaseGeneratorAdvancedFormData() {
  }

  /**
   * getContent returns the same array reference that setContent stored, so changes to that array
   * are seen through this object.
   */
  private byte[] m_content;
  private String m_reasonString;
  private String m_filenaName;
  private String m_extKey;
  /**
   * TokensCount is a boxed Long that stays null until it is set, so unboxing it without a check
   * can throw a NullPointerException.
   */
  private Long m_tokensCount;

  @BsiCaseBeanProperty
  public byte[] getContent() {
    return m_content;
  }

  @BsiCaseBeanProperty
  public void setContent(byte[] content) {
    m_content = content;
  }

  @BsiCaseBeanProperty
  public String getReasonString() {
    return m_reasonString;
  }

  @BsiCaseBeanProperty
  public void setReasonString(String reasonString) {
    m_reasonString = reasonString;
  }

  @BsiCaseBeanProperty
  public String getFilenaName() {
    return m_filenaName;
  }

  @BsiCaseBeanProperty
  public void setFilenaName(String filenaName) {
    m_filenaName = filenaName;
  }

  @BsiCaseBeanProperty
  public String getExtKey() {
    return m_extKey;
  }

  @BsiCaseBeanProperty
  public void setExtKey(String extKey) {
    m_extKey = extKey;
  }

  @BsiCaseBeanProperty
  public Long getTokensCount() {
    return m_tokensCount;
  }

  @BsiCaseBeanProperty
  public void setTokensCount(Long tokensCount) {
    m_tokensCount = tokensCount;
  }

  public File getFile() {
    return getFieldByClass(File.class);
  }

  public Workflow getWorkflow() {
    return getFieldByClass(Workflow.class);
  }

  public Notes getNotes() {
    return getFieldByClass(Notes.class);
  }

  public Reason getReason() {
    return getFieldByClass(Reason.class);
  }

  public StatusCodeGroup getStatusCodeGroup() {
    return getFieldByClass(StatusCodeGroup.class);
  }

  public Responsible getResponsible() {
    return getFieldByClass(Responsible.class);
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

  public class Notes extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Reason holds a Long array, so this single field can carry several values at once.
   */
  public class Reason extends AbstractValueFieldData<Long[]> {
    private static final long serialVersionUID = 1L;
  }

  public class StatusCodeGroup extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class Responsible extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Column layout: 0 Number is an Integer; 1 Text and 2 CardNo are Strings; 3 CardNr and 4
   * Cardholder are Longs; 5 InvalidValue, 6 DuplicateCard and 7 Error are Booleans. The typed
   * accessors, getColumnCount and both switches must use the same indices, so moving or adding a
   * column means changing all of them.
   */
  public class CSVImportTable extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    public CSVImportTable() {
    }

    @Override
    public int getColumnCount() {
      // This count must match the cases 0 to 7 in getValueAt and setValueAt. A ninth column would
      // need a count of 9 and a new case in each switch.
      return 8;
    }

    /**
     * The typed getters cast whatever is stored in the cell. If the cell holds a value of another
     * type, such as a Long in column 0, the cast throws a ClassCastException.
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
     * Each column index is sent to its typed getter. For example, getValueAt(2, 3) returns
     * getCardNr(2), the Long in row 2, column 3. An index outside 0 to 7 returns null instead of
     * failing.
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
     * The value is cast to the column's type before it is stored. setValueAt(0, 3,
     * Integer.valueOf(5)) throws a ClassCastException because column 3 expects a Long, while null
     * passes every cast. A column index outside 0 to 7 is ignored and nothing is stored.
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
   * The four summary fields are plain String values; nothing in this class derives them from the
   * table rows.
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
