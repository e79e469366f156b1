/*
 * Carries a knowledge entry: a number kept as a plain property and three table field-data holders,
 * for question and answer rows, linked persons and documents. Each table class stores cell values
 * by row and column index through getValueInternal and setValueInternal, and its named accessors
 * fix which index means what. getValueAt and setValueAt map a column number back onto those
 * accessors. The indexes in the accessors, the switch cases and getColumnCount have to stay in
 * step, because code that addresses a column by number goes through the switches.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

public class KnowledgeFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  private static IScoutLogger logger = ScoutLogManager.getLogger(KnowledgeFormData.class);
  /**
   * Null until set; kept beside the tables rather than as a field.
   */
  private Long m_knowledgeNr;

  public Long getKnowledgeNr() {
    return m_knowledgeNr;
  }

  public void setKnowledgeNr(Long value) {
    m_knowledgeNr = value;
  }

  public QuestionAnswerTable getQuestionAnswerTable() {
    return (QuestionAnswerTable) getFieldByClass(QuestionAnswerTable.class);
  }

  public UserTable getUserTable() {
    return (UserTable) getFieldByClass(UserTable.class);
  }

  public DocumentsTable getDocumentsTable() {
    return (DocumentsTable) getFieldByClass(DocumentsTable.class);
  }

  /**
   * Order 10.0 places this table ahead of UserTable (20.0) and DocumentsTable (30.0).
   */
  @Order(10.0)
  public class QuestionAnswerTable extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    /**
     * Column 0. If a non-Long value was stored there, the cast throws ClassCastException on read.
     */
    public Long getLanguage(int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setLanguage(int row, Long Id) {
      setValueInternal(row, 0, Id);
    }

    public String getQuestion(int row) {
      return (String) getValueInternal(row, 1);
    }

    public void setQuestion(int row, String question) {
      setValueInternal(row, 1, question);
    }

    public String getAnswer(int row) {
      return (String) getValueInternal(row, 2);
    }

    public void setAnswer(int row, String answer) {
      setValueInternal(row, 2, answer);
    }

    /**
     * Routes a column number to the typed getter. For example, getValueAt(2, 1) returns
     * getQuestion(2), the question of the third row. Any column outside 0 to 2 gives null instead
     * of an exception.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getLanguage(row);
        case 1:
          return getQuestion(row);
        case 2:
          return getAnswer(row);
        default:
          return null;
      }
    }

    /**
     * Casts the Object to the column's type before storing it, so an Integer passed for column 0
     * throws ClassCastException. A column outside 0 to 2 matches no case, and the value is dropped
     * without an error.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setLanguage(row, (Long) value);
          break;
        case 1:
          setQuestion(row, (String) value);
          break;
        case 2:
          setAnswer(row, (String) value);
          break;
      }
    }

    /**
     * Must equal the number of columns handled in the two switches above.
     */
    @Override
    public int getColumnCount() {
      return 3;
    }
  }

  /**
   * Two columns: a Long at index 0 and a String at index 1.
   */
  @Order(20.0)
  public class UserTable extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    public Long getPerson(int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setPerson(int row, Long Id) {
      setValueInternal(row, 0, Id);
    }

    public String getPosition(int row) {
      return (String) getValueInternal(row, 1);
    }

    /**
     * The parameter is named question, but the value is stored in column 1, which getPosition
     * reads.
     */
    public void setPosition(int row, String question) {
      setValueInternal(row, 1, question);
    }

    /**
     * Same routing as the question and answer table, limited to columns 0 and 1; any other column
     * returns null.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getPerson(row);
        case 1:
          return getPosition(row);
        default:
          return null;
      }
    }

    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setPerson(row, (Long) value);
          break;
        case 1:
          setPosition(row, (String) value);
          break;
      }
    }

    @Override
    public int getColumnCount() {
      return 2;
    }
  }

  /**
   * Eight columns, indexes 0 to 7, typed Long, String, String, Long, Date, Long, Date and Object.
   */
  @Order(30.0)
  public class DocumentsTable extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    public Long getDocumentNr(int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setDocumentNr(int row, Long Id) {
      setValueInternal(row, 0, Id);
    }

    public String getName(int row) {
      return (String) getValueInternal(row, 1);
    }

    public void setName(int row, String Name) {
      setValueInternal(row, 1, Name);
    }

    public String getDescription(int row) {
      return (String) getValueInternal(row, 2);
    }

    public void setDescription(int row, String Description) {
      setValueInternal(row, 2, Description);
    }

    public Long getDocumentType(int row) {
      return (Long) getValueInternal(row, 3);
    }

    public void setDocumentType(int row, Long DocumentType) {
      setValueInternal(row, 3, DocumentType);
    }

    public Date getRegisteredOn(int row) {
      return (Date) getValueInternal(row, 4);
    }

    public void setRegisteredOn(int row, Date Date) {
      setValueInternal(row, 4, Date);
    }

    public Long getRegisteredBy(int row) {
      return (Long) getValueInternal(row, 5);
    }

    public void setRegisteredBy(int row, Long Person) {
      setValueInternal(row, 5, Person);
    }

    public Date getChangedDate(int row) {
      return (Date) getValueInternal(row, 6);
    }

    public void setChangedDate(int row, Date date) {
      setValueInternal(row, 6, date);
    }

    /**
     * Content is untyped: whatever object was stored comes back without a cast, so callers must
     * know its real type.
     */
    public Object getContent(int row) {
      return getValueInternal(row, 7);
    }

    public void setContent(int row, Object Content) {
      setValueInternal(row, 7, Content);
    }

    /**
     * For example, column 4 returns getRegisteredOn(row), a Date. Columns beyond 7 return null.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getDocumentNr(row);
        case 1:
          return getName(row);
        case 2:
          return getDescription(row);
        case 3:
          return getDocumentType(row);
        case 4:
          return getRegisteredOn(row);
        case 5:
          return getRegisteredBy(row);
        case 6:
          return getChangedDate(row);
        case 7:
          return getContent(row);
        default:
          return null;
      }
    }

    /**
     * Only column 7 skips the cast, so any object may be stored as content. The other columns
     * throw ClassCastException on a mismatched type, and an index above 7 stores nothing.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setDocumentNr(row, (Long) value);
          break;
        case 1:
          setName(row, (String) value);
          break;
        case 2:
          setDescription(row, (String) value);
          break;
        case 3:
          setDocumentType(row, (Long) value);
          break;
        case 4:
          setRegisteredOn(row, (Date) value);
          break;
        case 5:
          setRegisteredBy(row, (Long) value);
          break;
        case 6:
          setChangedDate(row, (Date) value);
          break;
        case 7:
          setContent(row, value);
          break;
      }
    }

    /**
     * Eight, matching indexes 0 to 7 in both switches.
     */
    @Override
    public int getColumnCount() {
      return 8;
    }
  }
}
