/*
 * Holds the data of a wizard form as Scout form data: a three-state flag kept as a bean property,
 * one boolean value field and a two-column table of step and field strings. Field objects are
 * fetched by their inner class through getFieldByClass. The table's typed accessors and its
 * generic getValueAt and setValueAt share the column indexes 0 for step and 1 for field.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.TriState;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

public class CheckMandatoryGroupWizardFormData extends AbstractZalvovioFormData {

  private static final long serialVersionUID = 1L;

  /**
   * TriState allows an undetermined state besides true and false; the field is null until the
   * setter is called.
   */
  private TriState m_ticketcornerRequestSent;

  @BsiCaseBeanProperty
  public TriState getTicketcornerRequestSent() {
    return m_ticketcornerRequestSent;
  }

  @BsiCaseBeanProperty
  public void setTicketcornerRequestSent(TriState ticketcornerRequestSent) {
    m_ticketcornerRequestSent = ticketcornerRequestSent;
  }

  public TicketcornerNumberRequested getTicketcornerNumberRequested() {
    return getFieldByClass(TicketcornerNumberRequested.class);
  }

  public MissingPseudoMandatoryTable getMissingPseudoMandatoryTable() {
    return getFieldByClass(MissingPseudoMandatoryTable.class);
  }

  public class TicketcornerNumberRequested extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;

  }

  public class MissingPseudoMandatoryTable extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    @Override
    public int getColumnCount() {
      // Must match the indexes 0 and 1 used by both switches below.
      return 2;
    }

    public String getStep(int row) {
      return (String) getValueInternal(row, 0);
    }

    public void setStep(int row, String step) {
      setValueInternal(row, 0, step);
    }

    public String getField(int row) {
      return (String) getValueInternal(row, 1);
    }

    public void setField(int row, String field) {
      setValueInternal(row, 1, field);
    }

    @Override
    public Object getValueAt(int row, int column) {
      // Any index other than 0 or 1 returns null instead of throwing.
      switch (column) {
        case 0:
          return getStep(row);
        case 1:
          return getField(row);
        default:
          return null;
      }
    }

    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      // A value that is not a String throws ClassCastException from the cast; null clears the
      // cell, and any other index is ignored.
      switch (column) {
        case 0: {
          setStep(row, (String) value);
          break;
        }
        case 1: {
          setField(row, (String) value);
          break;
        }
        default:
          break;
      }
    }
  }
}
