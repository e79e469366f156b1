/*
 * Holds the data of an insurance decision step as Scout form data. Plain bean properties, each
 * with a getter and setter marked BsiCaseBeanProperty, cover the chosen reason text and id, a set
 * of chosen names, a set of chosen ids, the m_fallabschluss flag and a company number. Inner field
 * data classes cover two table fields and four value fields, and each is fetched by class through
 * getFieldByClass. GFGrund and OtherField use the same first eight columns in the same order, and
 * only GFGrund has a ninth. In each table, the typed accessors, getValueAt and setValueAt all
 * address cells by those fixed column indexes.
 */
package com.drasavo.crm.shared.services.workflow.stepFormData.commons;

import com.drasavo.crm.shared.services.process.AbstractZalvovioFormData;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.HashSet;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * JAXB needs this annotation to marshal the object as a root element, and the class keeps the
 * implicit no-argument constructor that JAXB also needs.
 */
@XmlRootElement
public class InsuranceDecisionStepFormData extends AbstractZalvovioFormData {

  /**
   * Because the id is fixed, Java serialization does not reject a stream whose field set differs
   * from this class; fields missing from the stream stay at their defaults.
   */
  private static final long serialVersionUID = 1L;
  private String m_chosenGfGrund;
  private Long m_chosenReasonId;
  /**
   * A primitive, so it is false until set and can never be null, unlike the other properties.
   */
  private boolean m_fallabschluss;

  /**
   * Starts as an empty set, so the getter returns non-null until the setter is passed null; as a
   * HashSet it keeps one copy of each name, in no fixed order.
   */
  private HashSet<String> m_choosenGfGrundList = new HashSet<String>();

  /**
   * Adding the same Long id twice stores it once; nothing ties these ids to the names in
   * m_choosenGfGrundList.
   */
  private HashSet<Long> m_choosenGfGrundIdList = new HashSet<Long>();

  /**
   * Null until setCompanyNr is called.
   */
  private Long m_companyNr;

  @BsiCaseBeanProperty
  public HashSet<String> getChoosenGfGrundList() {
    return m_choosenGfGrundList;
  }

  @BsiCaseBeanProperty
  public void setChoosenGfGrundList(HashSet<String> gfGrundList) {
    // Stores the caller's reference as given: later changes to that set show through here, and
    // passing null replaces the initial empty set with null.
    m_choosenGfGrundList = gfGrundList;
  }

  @BsiCaseBeanProperty
  public HashSet<Long> getChoosenGfGrundIdList() {
    return m_choosenGfGrundIdList;
  }

  @BsiCaseBeanProperty
  public void setChoosenGfGrundIdList(HashSet<Long> gfGrundIdList) {
    m_choosenGfGrundIdList = gfGrundIdList;
  }

  @BsiCaseBeanProperty
  public String getChosenGfGrund() {
    return m_chosenGfGrund;
  }

  @BsiCaseBeanProperty
  public void setChosenGfGrund(String chosenGfGrund) {
    m_chosenGfGrund = chosenGfGrund;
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
  public boolean getFallabschluss() {
    return m_fallabschluss;
  }

  @BsiCaseBeanProperty
  public void setFallabschluss(boolean fallabschluss) {
    m_fallabschluss = fallabschluss;
  }

  @BsiCaseBeanProperty
  public Long getCompanyNr() {
    return this.m_companyNr;
  }

  @BsiCaseBeanProperty
  public void setCompanyNr(Long companyNr) {
    this.m_companyNr = companyNr;
  }

  /**
   * Returns the GFGrund table data held by the form, looked up by its class through the inherited
   * getFieldByClass; the five getters below follow the same pattern for their own field classes.
   */
  public GFGrund getGFGrund() {
    return getFieldByClass(GFGrund.class);
  }

  public OtherField getOtherField() {
    return getFieldByClass(OtherField.class);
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
   * A non-static inner class, so each instance belongs to an enclosing form data object. Row
   * values live in the Scout table base class, and each typed getter and setter reaches one fixed
   * column index from 0 to 8.
   */
  public class GFGrund extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    @Override
    public int getColumnCount() {
      // Must stay one above the highest column index used below (8 gives 9); a new column needs
      // this count raised and both switches extended.
      return 9;
    }

    public Long getID(int row) {
      // The stored value is cast on read, so a cell written with another type through the base
      // class throws ClassCastException here.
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

  /**
   * Same cell layout as GFGrund for columns 0 to 7, but it has no workflow type column.
   */
  public class OtherField extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    @Override
    public int getColumnCount() {
      // Eight columns, indexes 0 to 7.
      return 8;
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

    @Override
    public Object getValueAt(int row, int column) {
      // Column 8, which exists in GFGrund, falls to the default branch here and yields null.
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
        default:
          break;
      }
    }
  }

  /**
   * A single String value field with no members beyond those of AbstractValueFieldData.
   */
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
   * Holds a Boolean, so its value can be true, false or null.
   */
  public class MTextLetterConfirm extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }
}
