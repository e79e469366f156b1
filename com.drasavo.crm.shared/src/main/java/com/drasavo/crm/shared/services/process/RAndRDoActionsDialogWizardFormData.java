/*
 * Holds the data of an actions dialog: a two-column Actions table of action and trigger strings,
 * plus a list of Integer action values and the chosen action kept as plain bean properties outside
 * the field map. The table uses typed accessors on fixed column indexes 0 and 1, and the generic
 * getValueAt and setValueAt switch on those indexes.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.ArrayList;

public class RAndRDoActionsDialogWizardFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  private ArrayList<Integer> m_mActions;
  /**
   * A primitive int reads 0 until setChoosenAction runs, so there is no null to mark that no
   * action was chosen.
   */
  private int m_choosenAction;

  @BsiCaseBeanProperty
  public void setMActions(ArrayList<Integer> mActions) {
    this.m_mActions = mActions;
  }

  @BsiCaseBeanProperty
  public ArrayList<Integer> getMActions() {
    return m_mActions;
  }

  @BsiCaseBeanProperty
  public void setChoosenAction(int choosenAction) {
    this.m_choosenAction = choosenAction;
  }

  @BsiCaseBeanProperty
  public int getChoosenAction() {
    return m_choosenAction;
  }

  public RAndRDoActionsDialogWizardFormData() {

  }

  public class Actions extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    public void setAction(int row, String action) {
      setValueInternal(row, 0, action);
    }

    public String getAction(int row) {
      return (String) getValueInternal(row, 0);
    }

    public void setTrigger(int row, String trigger) {
      setValueInternal(row, 1, trigger);
    }

    public String getTrigger(int row) {
      return (String) getValueInternal(row, 1);
    }

    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0: {
          return getAction(row);
        }
        case 1: {
          return getTrigger(row);
        }
        default: {
          return null;
        }
      }
    }

    /**
     * Column 0 goes to setAction and column 1 to setTrigger. A non-String value throws
     * ClassCastException, and any other column is ignored.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0: {
          setAction(row, (String) value);
          break;
        }
        case 1: {
          setTrigger(row, (String) value);
          break;
        }
      }
    }

    @Override
    public int getColumnCount() {
      return 2;
    }
  }

  @SuppressWarnings("squid:UndocumentedApi")
  public Actions getActions() {
    return (Actions) getFieldByClass(Actions.class);
  }

}
