/*
 * Carries the data of a workflow step in which GfGrund values are picked: a single chosen value
 * and a list of values, kept as plain bean properties, plus the GFGrund table field with nine
 * columns. Each typed getter and setter of the table maps one property to a fixed column index
 * from 0 to 8. getValueAt and setValueAt dispatch a column index back to those same accessors, so
 * all three must agree on the index of every column. The @XmlRootElement annotation lets JAXB use
 * the class as the root of an XML document.
 */
package com.drasavo.crm.shared.services.workflow.stepFormData.commons;

import com.drasavo.crm.shared.services.process.AbstractZalvovioFormData;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class ChooseTopicStepFormData extends AbstractZalvovioFormData {

  private static final long serialVersionUID = 1L;

  /**
   * Single chosen value, kept apart from the list below, so setting one does not update the other.
   */
  private String m_chosenGfGrund;

  private List<String> m_choosenGfGrundList;

  public ChooseTopicStepFormData() {
  }

  @BsiCaseBeanProperty
  public String getChosenGfGrund() {
    return m_chosenGfGrund;
  }

  @BsiCaseBeanProperty
  public void setChosenGfGrund(String gfGrund) {
    m_chosenGfGrund = gfGrund;
  }

  @BsiCaseBeanProperty
  public List<String> getChoosenGfGrundList() {
    return m_choosenGfGrundList;
  }

  /**
   * Stores the caller's list reference as is, so later changes the caller makes to that list are
   * seen through the getter.
   */
  @BsiCaseBeanProperty
  public void setChoosenGfGrundList(List<String> gfGrundList) {
    m_choosenGfGrundList = gfGrundList;
  }

  /**
   * Returns the GFGrund table field instance that belongs to this form data, found through the
   * inherited lookup by class.
   */
  public GFGrund getGFGrund() {
    return getFieldByClass(GFGrund.class);
  }

  public class GFGrund extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    @Override
    public int getColumnCount() {
      // Must stay equal to the number of column indexes used below (0 through 8). Adding a column
      // means raising this count, adding typed accessors and extending both switch statements.
      return 9;
    }

    /**
     * Access method for the property ID.
     */
    public Long getID(int row) {
      return (Long) getValueInternal(row, 0);
    }

    /**
     * Sets the property ID.
     */
    public void setID(int row, Long id) {
      setValueInternal(row, 0, id);
    }

    /**
     * Access method for the property Number.
     */
    public Long getNumber(int row) {
      return (Long) getValueInternal(row, 1);
    }

    /**
     * Sets the property Number.
     */
    public void setNumber(int row, Long number) {
      setValueInternal(row, 1, number);
    }

    /**
     * Access method for the property Description.
     */
    public String getDescription(int row) {
      return (String) getValueInternal(row, 2);
    }

    /**
     * Sets the property Description.
     */
    public void setDescription(int row, String description) {
      setValueInternal(row, 2, description);
    }

    /**
     * Access method for the property Chosen.
     */
    public Boolean getChosen(int row) {
      return (Boolean) getValueInternal(row, 3);
    }

    /**
     * Sets the property Chosen.
     */
    public void setChosen(int row, Boolean chosen) {
      setValueInternal(row, 3, chosen);
    }

    /**
     * Access method for the property YesOrNo.
     */
    public String getYesOrNo(int row) {
      return (String) getValueInternal(row, 4);
    }

    /**
     * Sets the property YesOrNo.
     */
    public void setYesOrNo(int row, String yesOrNo) {
      setValueInternal(row, 4, yesOrNo);
    }

    /**
     * Access method for the property Formular.
     */
    public String getFormular(int row) {
      return (String) getValueInternal(row, 5);
    }

    /**
     * Sets the property Formular.
     */
    public void setFormular(int row, String formular) {
      setValueInternal(row, 5, formular);
    }

    /**
     * Access method for the property Letter.
     */
    public String getLetter(int row) {
      return (String) getValueInternal(row, 6);
    }

    /**
     * Sets the property Letter.
     */
    public void setLetter(int row, String letter) {
      setValueInternal(row, 6, letter);
    }

    /**
     * Access method for the property GFGrund.
     */
    public String getGFGrund(int row) {
      // Column 7. Its getter sits before the WorkflowType accessors and its setter after them, so
      // a property's position comes from its index, not from the order of declaration.
      return (String) getValueInternal(row, 7);
    }

    /**
     * Access method for the property WorkflowType.
     */
    public String getWorkflowType(int row) {
      return (String) getValueInternal(row, 8);
    }

    /**
     * Sets the property WorkflowType.
     */
    public void setWorkflowType(int row, String wkfType) {
      setValueInternal(row, 8, wkfType);
    }

    /**
     * Sets the property GFGrund.
     */
    public void setGFGrund(int row, String gFGrund) {
      setValueInternal(row, 7, gFGrund);
    }

    @Override
    public Object getValueAt(int row, int col) {
      // For example, column 5 returns the Formular string. Any index outside 0 to 8, such as 9 or
      // -1, falls through to the null below.
      switch (col) {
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
      }
      return null;
    }

    @Override
    public void setValueAt(int row, int col, Object value) throws IllegalArgumentException {
      // The value is cast to the column's type, so a wrong type fails here: passing Integer 5 for
      // column 1 throws ClassCastException because the cast expects Long, while null passes every
      // cast. An index outside 0 to 8 matches no case, and nothing is stored.
      switch (col) {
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
      }
    }

  }
}
