/*
 * Holds the data of an insurance reason step as Scout form data. Bean properties, with getters and
 * setters marked BsiCaseBeanProperty, hold the chosen reason text and id, an ordered list of
 * chosen names, a set of chosen ids, m_bamLetter and a form name. Inner field data covers a
 * nine-column GFGrund table and four value fields, each fetched by class through getFieldByClass.
 * These inner classes have the same columns and value types as those in
 * InsuranceDecisionStepFormData but are separate types, so an instance of one cannot be passed
 * where the other is expected.
 */
package com.drasavo.crm.shared.services.workflow.stepFormData.commons;

import com.drasavo.crm.shared.services.process.AbstractZalvovioFormData;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.ArrayList;
import java.util.HashSet;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class InsuranceReasonStepFormData extends AbstractZalvovioFormData {

  private static final long serialVersionUID = 1L;
  private String m_chosenGfGrund;
  private Long m_chosenReasonId;
  /**
   * Null until set, as is m_formularName below.
   */
  private String m_bamLetter;
  private String m_formularName;

  /**
   * An ArrayList, unlike the HashSet used in the decision step: it keeps insertion order and
   * duplicates, so adding the same name twice stores it twice.
   */
  private ArrayList<String> m_choosenGfGrundList = new ArrayList<String>();

  /**
   * Duplicate ids collapse to one entry, and nothing keeps this set in step with the name list
   * above.
   */
  private HashSet<Long> m_choosenGfGrundIdList = new HashSet<Long>();

  @BsiCaseBeanProperty
  public String getChosenGfGrund() {
    return m_chosenGfGrund;
  }

  @BsiCaseBeanProperty
  public void setChosenGfGrund(String chosenGfGrund) {
    m_chosenGfGrund = chosenGfGrund;
  }

  @BsiCaseBeanProperty
  public ArrayList<String> getChoosenGfGrundList() {
    // Returns the live list, not a copy, so changes made by the caller apply to this object.
    return m_choosenGfGrundList;
  }

  @BsiCaseBeanProperty
  public void setChoosenGfGrundList(ArrayList<String> gfGrundList) {
    // Keeps the given reference as is; passing null replaces the initial empty list with null.
    m_choosenGfGrundList = gfGrundList;
  }

  @BsiCaseBeanProperty
  public HashSet<Long> getChoosenGfGrundIdList() {
    return m_choosenGfGrundIdList;
  }

  @BsiCaseBeanProperty
  public void setChoosenGfGrundIdList(HashSet<Long> choosenGfGrundIdList) {
    m_choosenGfGrundIdList = choosenGfGrundIdList;
  }

  @BsiCaseBeanProperty
  public Long getChosenReasonId() {
    return m_chosenReasonId;
  }

  @BsiCaseBeanProperty
  public void setChosenReasonId(Long chosenReasonId) {
    m_chosenReasonId = chosenReasonId;
  }

  @BsiCaseBeanProperty
  public String getBamLetter() {
    return m_bamLetter;
  }

  @BsiCaseBeanProperty
  public void setBamLetter(String bamLetter) {
    m_bamLetter = bamLetter;
  }

  @BsiCaseBeanProperty
  public String getFormularName() {
    return m_formularName;
  }

  @BsiCaseBeanProperty
  public void setFormularName(String formularName) {
    m_formularName = formularName;
  }

  /**
   * Fetches this form's GFGrund table data by class through the inherited getFieldByClass.
   */
  public GFGrund getGFGrund() {
    return getFieldByClass(GFGrund.class);
  }

  public MTextLetter getMTextLetter() {
    return getFieldByClass(MTextLetter.class);
  }

  public LetterType getLetterType() {
    return getFieldByClass(LetterType.class);
  }

  public WaringMessage getWaringMessage() {
    return getFieldByClass(WaringMessage.class);
  }

  public MTextLetterConfirm getMTextLetterConfirm() {
    return getFieldByClass(MTextLetterConfirm.class);
  }

  /**
   * Non-static inner table data with nine cells per row, at indexes 0 to 8 in the order of the
   * typed accessors below.
   */
  public class GFGrund extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    @Override
    public int getColumnCount() {
      return 9;
    }

    public Long getID(int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setID(int row, Long iD) {
      setValueInternal(row, 0, iD);
    }

    public Long getNumber(int row) {
      return (Long) getValueInternal(row, 1);
    }

    public void setNumber(int row, Long number) {
      setValueInternal(row, 1, number);
    }

    public String getDescription(int row) {
      return (String) getValueInternal(row, 2);
    }

    public void setDescription(int row, String description) {
      setValueInternal(row, 2, description);
    }

    public Boolean getChosen(int row) {
      return (Boolean) getValueInternal(row, 3);
    }

    public void setChosen(int row, Boolean chosen) {
      setValueInternal(row, 3, chosen);
    }

    public String getYesOrNo(int row) {
      return (String) getValueInternal(row, 4);
    }

    public void setYesOrNo(int row, String yesOrNo) {
      setValueInternal(row, 4, yesOrNo);
    }

    public String getFormular(int row) {
      return (String) getValueInternal(row, 5);
    }

    public void setFormular(int row, String formular) {
      setValueInternal(row, 5, formular);
    }

    public String getLetter(int row) {
      return (String) getValueInternal(row, 6);
    }

    public void setLetter(int row, String letter) {
      setValueInternal(row, 6, letter);
    }

    public String getGFGrund(int row) {
      return (String) getValueInternal(row, 7);
    }

    public void setGFGrund(int row, String gFGrund) {
      setValueInternal(row, 7, gFGrund);
    }

    public String getWorkflowType(int row) {
      return (String) getValueInternal(row, 8);
    }

    public void setWorkflowType(int row, String workflowType) {
      setValueInternal(row, 8, workflowType);
    }

    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getID(row);
        case 1:
          return getNumber(row);
        case 2:
          return getDescription(row);
        case 3:
          return getChosen(row);
        case 4:
          return getYesOrNo(row);
        case 5:
          return getFormular(row);
        case 6:
          return getLetter(row);
        case 7:
          return getGFGrund(row);
        case 8:
          return getWorkflowType(row);
        default:
          return null;
      }
    }

    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setID(row, (Long) value);
          break;
        case 1:
          setNumber(row, (Long) value);
          break;
        case 2:
          setDescription(row, (String) value);
          break;
        case 3:
          setChosen(row, (Boolean) value);
          break;
        case 4:
          setYesOrNo(row, (String) value);
          break;
        case 5:
          setFormular(row, (String) value);
          break;
        case 6:
          setLetter(row, (String) value);
          break;
        case 7:
          setGFGrund(row, (String) value);
          break;
        case 8:
          setWorkflowType(row, (String) value);
          break;
        default:
          break;
      }
    }
  }

  public class MTextLetter extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class LetterType extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class WaringMessage extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Its value is a Boolean, so it can be true, false or null.
   */
  public class MTextLetterConfirm extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }
}
