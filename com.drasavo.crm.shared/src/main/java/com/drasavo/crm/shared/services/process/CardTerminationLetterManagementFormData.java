/*
 * Carries the data of a card termination letter management form. Three plain bean properties
 * marked with BsiCaseBeanProperty hold a case number, a CardTerminationWorkflowData object and
 * this record's own number. LetterTable and Output are field data reached through getFieldByClass.
 * LetterTable has 15 columns, each with a typed getter/setter pair over
 * getValueInternal/setValueInternal. getValueAt/setValueAt route a numeric index to the matching
 * pair, so the indices in the accessors, the count from getColumnCount and the switch cases must
 * stay aligned.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.crm.shared.services.workflow.cardtermination.CardTerminationWorkflowData;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

public class CardTerminationLetterManagementFormData extends AbstractFormData {
  /**
   * Changing this value breaks Java deserialization of instances serialized under the old number.
   */
  private static final long serialVersionUID = 1L;
  /**
   * Boxed Long, so null means no case number has been set; the empty constructor leaves all three
   * properties null.
   */
  private Long m_caseNr;
  /**
   * The setter assigns the caller's reference directly without copying, so later changes through
   * that reference are visible here.
   */
  private CardTerminationWorkflowData m_cardTerminationWorkflowData;
  private Long m_cardTerminationLetterManagementNr;

  public CardTerminationLetterManagementFormData() {
  }

  @BsiCaseBeanProperty
  public Long getCaseNr() {
    return m_caseNr;
  }

  @BsiCaseBeanProperty
  public void setCaseNr(Long caseNr) {
    m_caseNr = caseNr;
  }

  @BsiCaseBeanProperty
  public CardTerminationWorkflowData getCardTerminationWorkflowData() {
    return m_cardTerminationWorkflowData;
  }

  @BsiCaseBeanProperty
  public void setCardTerminationWorkflowData(CardTerminationWorkflowData cardTerminationWorkflowData) {
    m_cardTerminationWorkflowData = cardTerminationWorkflowData;
  }

  @BsiCaseBeanProperty
  public Long getCardTerminationLetterManagementNr() {
    return m_cardTerminationLetterManagementNr;
  }

  @BsiCaseBeanProperty
  public void setCardTerminationLetterManagementNr(Long cardTerminationLetterManagementNr) {
    m_cardTerminationLetterManagementNr = cardTerminationLetterManagementNr;
  }

  /**
   * Resolved by class each time rather than held in a field, like Output below.
   */
  public LetterTable getLetterTable() {
    return getFieldByClass(LetterTable.class);
  }

  public Output getOutput() {
    return getFieldByClass(Output.class);
  }

  /**
   * Columns by index: 0–2 are account data (Long, String, Long), 3–5 card data in the same
   * pattern, 6–8 document data (Long, String, Long), 9 Boolean, 10–11 String, 12 Date, and 13–14
   * Boolean.
   */
  public class LetterTable extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    // custom cade, keep in source code while generating table field data 
    @Override
    public int getColumnCount() {
      // The count is the highest index used plus one: 14 + 1 = 15. Any new column must raise this
      // count.
      return 15;
    }

    /**
     * Column 0 keeps a Long while column 1 keeps a String. They are separate cells that are set
     * independently, and neither is derived from the other.
     */
    public Long getAccountNr(int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setAccountNr(int row, Long accountNr) {
      setValueInternal(row, 0, accountNr);
    }

    public String getAccountNo(int row) {
      return (String) getValueInternal(row, 1);
    }

    public void setAccountNo(int row, String accountNo) {
      setValueInternal(row, 1, accountNo);
    }

    public Long getAccountStatusUid(int row) {
      return (Long) getValueInternal(row, 2);
    }

    public void setAccountStatusUid(int row, Long accountStatusUid) {
      setValueInternal(row, 2, accountStatusUid);
    }

    public Long getCardNr(int row) {
      return (Long) getValueInternal(row, 3);
    }

    public void setCardNr(int row, Long cardNr) {
      setValueInternal(row, 3, cardNr);
    }

    public String getCardNo(int row) {
      return (String) getValueInternal(row, 4);
    }

    public void setCardNo(int row, String cardNo) {
      setValueInternal(row, 4, cardNo);
    }

    public Long getCardStatusUid(int row) {
      return (Long) getValueInternal(row, 5);
    }

    public void setCardStatusUid(int row, Long cardStatusUid) {
      setValueInternal(row, 5, cardStatusUid);
    }

    public Long getDocumentNr(int row) {
      return (Long) getValueInternal(row, 6);
    }

    public void setDocumentNr(int row, Long documentNr) {
      setValueInternal(row, 6, documentNr);
    }

    public String getDocumentNo(int row) {
      return (String) getValueInternal(row, 7);
    }

    public void setDocumentNo(int row, String documentNo) {
      setValueInternal(row, 7, documentNo);
    }

    public Long getDocumentTypeID(int row) {
      return (Long) getValueInternal(row, 8);
    }

    public void setDocumentTypeID(int row, Long documentTypeID) {
      setValueInternal(row, 8, documentTypeID);
    }

    /**
     * Boxed Boolean that reads null for a cell never set, so unboxing it straight into a boolean
     * would throw NullPointerException.
     */
    public Boolean getInEDoks(int row) {
      return (Boolean) getValueInternal(row, 9);
    }

    public void setInEDoks(int row, Boolean inEDoks) {
      setValueInternal(row, 9, inEDoks);
    }

    /**
     * This per-row String at index 10 is separate from the form-level Output field data below,
     * even though the names match.
     */
    public String getOutput(int row) {
      return (String) getValueInternal(row, 10);
    }

    public void setOutput(int row, String output) {
      setValueInternal(row, 10, output);
    }

    // end custom cade, keep in source code while generating table field data 
    // generated code, do not modify - start
    public String getOutputFile(int row) {
      return (String) getValueInternal(row, 11);
    }

    public void setOutputFile(int row, String outputFile) {
      setValueInternal(row, 11, outputFile);
    }

    /**
     * Column 12 is the only Date column in the table.
     */
    public Date getChangedDate(int row) {
      return (Date) getValueInternal(row, 12);
    }

    public void setChangedDate(int row, Date changedDate) {
      setValueInternal(row, 12, changedDate);
    }

    public Boolean getInOutputDirectory(int row) {
      return (Boolean) getValueInternal(row, 13);
    }

    public void setInOutputDirectory(int row, Boolean inOutputDirectory) {
      setValueInternal(row, 13, inOutputDirectory);
    }
    // generated code, do not modify - end

    // custom cade, keep in source code while generating table field data 
    public Boolean getOk(int row) {
      return (Boolean) getValueInternal(row, 14);
    }

    public void setOk(int row, Boolean ok) {
      setValueInternal(row, 14, ok);
    }

    @Override
    public Object getValueAt(int row, int column) {
      // Sends the index to the typed getter. Indices outside 0..14, such as 15 or -1, return null
      // rather than throwing.
      switch (column) {
        case 0:
          return getAccountNr(row);
        case 1:
          return getAccountNo(row);
        case 2:
          return getAccountStatusUid(row);
        case 3:
          return getCardNr(row);
        case 4:
          return getCardNo(row);
        case 5:
          return getCardStatusUid(row);
        case 6:
          return getDocumentNr(row);
        case 7:
          return getDocumentNo(row);
        case 8:
          return getDocumentTypeID(row);
        case 9:
          return getInEDoks(row);
        case 10:
          return getOutput(row);
        case 11:
          return getOutputFile(row);
        case 12:
          return getChangedDate(row);
        case 13:
          return getInOutputDirectory(row);
        case 14:
          return getOk(row);
        default:
          return null;
      }
    }

    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      // Each case casts before storing, so the value's runtime type must match the column exactly.
      // setValueAt(r, 0, 5) autoboxes 5 to Integer and fails the cast to Long, while null passes
      // any cast and clears the cell. Unknown indices are ignored.
      switch (column) {
        case 0:
          setAccountNr(row, (Long) value);
          break;
        case 1:
          setAccountNo(row, (String) value);
          break;
        case 2:
          setAccountStatusUid(row, (Long) value);
          break;
        case 3:
          setCardNr(row, (Long) value);
          break;
        case 4:
          setCardNo(row, (String) value);
          break;
        case 5:
          setCardStatusUid(row, (Long) value);
          break;
        case 6:
          setDocumentNr(row, (Long) value);
          break;
        case 7:
          setDocumentNo(row, (String) value);
          break;
        case 8:
          setDocumentTypeID(row, (Long) value);
          break;
        case 9:
          setInEDoks(row, (Boolean) value);
          break;
        case 10:
          setOutput(row, (String) value);
          break;
        case 11:
          setOutputFile(row, (String) value);
          break;
        case 12:
          setChangedDate(row, (Date) value);
          break;
        case 13:
          setInOutputDirectory(row, (Boolean) value);
          break;
        case 14:
          setOk(row, (Boolean) value);
          break;
        default:
          break;
      }
    }
    // end custom cade, keep in source code while generating table field data 
  }

  /**
   * Holds one String for the whole form, unlike the per-row Output column at index 10 of
   * LetterTable.
   */
  public class Output extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public Output() {
    }
  }
}
