/*
 * Carries the data of a wizard step that checks mandatory entries, holding a tri-state request
 * flag as a plain property and two field data objects looked up by class. One of them is a boolean
 * value field. The other is a two-column table that lists pairs of a step and a field, read and
 * written through typed accessors or the generic index-based getValueAt and setValueAt.
 */
package com.drasavo.crm.shared.services.workflow.stepFormData.commons.specifics;

import org.eclipse.scout.commons.TriState;
import com.drasavo.crm.shared.services.process.AbstractZalvovioFormData;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

public class CheckMandatoryGroupWizardFormData extends AbstractZalvovioFormData {

  private static final long serialVersionUID = 1L;

  /**
   * A TriState can also be undefined besides true and false, so this flag can record that no
   * answer has been given yet.
   */
  private TriState ticketcornerRequestSent;

  @BsiCaseBeanProperty
  public TriState getTicketcornerRequestSent() {
    return ticketcornerRequestSent;
  }

  @BsiCaseBeanProperty
  public void setTicketcornerRequestSent(TriState ticketcornerRequestSent) {
    this.ticketcornerRequestSent = ticketcornerRequestSent;
  }

  /**
   * getFieldByClass returns the boolean field data instance held by this form data.
   */
  public TicketcornerNumberRequested getTicketcornerNumberRequested() {
    return getFieldByClass(TicketcornerNumberRequested.class);
  }

  public MissingPseudoMandatoryTable getMissingPseudoMandatoryTable() {
    return getFieldByClass(MissingPseudoMandatoryTable.class);
  }

  public class TicketcornerNumberRequested extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;

  }

  /**
   * Column 0 holds the step and column 1 the field, both as Strings; getColumnCount must stay at 2
   * to match.
   */
  public class MissingPseudoMandatoryTable extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    @Override
    public int getColumnCount() {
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

    /**
     * getValueAt(1, 1) returns getField(1), the String in the second row's second column; any
     * column other than 0 or 1 yields null.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getStep(row);
        case 1:
          return getField(row);
        default:
          return null;
      }
    }

    /**
     * Non-String values fail the cast with ClassCastException, and writes to any column other than
     * 0 or 1 are ignored.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setStep(row, (String) value);
          break;
        case 1:
          setField(row, (String) value);
          break;
        default:
          break;
      }
    }
  }
}
