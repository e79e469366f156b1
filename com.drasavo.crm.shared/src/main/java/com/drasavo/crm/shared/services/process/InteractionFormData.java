/*
 * Holds the data of an interaction form. Twelve field-data inner classes, given a sort order of 10
 * to 120 by @Order, cover the campaign, action, promotional item, medium, person, address,
 * quantity, execution date, remark, response date, acceptance and a six-column response table. Two
 * bean properties sit beside them, a mailing number and a list of ManualWorkflow objects, which
 * are read and written directly. Each field getter returns its inner-class instance through
 * getFieldByClass. ResponseTable stores cells by column index, so the index in each accessor must
 * match the cases in getValueAt and setValueAt.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.services.custom.ManualWorkflow;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

import java.util.ArrayList;

public class InteractionFormData extends AbstractFormData {
  private static IScoutLogger logger = ScoutLogManager.getLogger(InteractionFormData.class);

  private static final long serialVersionUID = 1L;
  private Long m_mailingNr;
  /**
   * The list is stored and returned as the same reference, with no copy made. A caller that
   * changes the list returned by getWorkflowBean therefore changes this object's state. The field
   * stays null until setWorkflowBean is called.
   */
  private ArrayList<ManualWorkflow> m_workflowBean;

  public Long getMailingNr() {
    return m_mailingNr;
  }

  public void setMailingNr(Long value) {
    m_mailingNr = value;
  }

  public ArrayList<ManualWorkflow> getWorkflowBean() {
    return m_workflowBean;
  }

  public void setWorkflowBean(ArrayList<ManualWorkflow> workflowBean) {
    m_workflowBean = workflowBean;
  }

  public Campaign getCampaign() {
    return getFieldByClass(Campaign.class);
  }

  public Action getAction() {
    return getFieldByClass(Action.class);
  }

  public PromotionalItem getPromotionalItem() {
    return getFieldByClass(PromotionalItem.class);
  }

  public Medium getMedium() {
    return getFieldByClass(Medium.class);
  }

  public Person getPerson() {
    return getFieldByClass(Person.class);
  }

  public Address getAddress() {
    return getFieldByClass(Address.class);
  }

  public Quantity getQuantity() {
    return getFieldByClass(Quantity.class);
  }

  public DateOfExecution getDateOfExecution() {
    return getFieldByClass(DateOfExecution.class);
  }

  public Remark getRemark() {
    return getFieldByClass(Remark.class);
  }

  public ResponseDate getResponseDate() {
    return getFieldByClass(ResponseDate.class);
  }

  public Acceptance getAcceptance() {
    return getFieldByClass(Acceptance.class);
  }

  public ResponseTable getResponseTable() {
    return getFieldByClass(ResponseTable.class);
  }

  @Order(10)
  public class Campaign extends org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(20)
  public class Action extends org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(30)
  public class PromotionalItem extends org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(40)
  public class Medium extends org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(50)
  public class Person extends org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(60)
  public class Address extends org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(70)
  public class Quantity extends org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(80)
  public class DateOfExecution extends org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData<java.util.Date> {
    private static final long serialVersionUID = 1L;
  }

  @Order(90)
  public class Remark extends org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  @Order(100)
  public class ResponseDate extends org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData<java.util.Date> {
    private static final long serialVersionUID = 1L;

  }

  @Order(110)
  public class Acceptance extends org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Six columns with mixed types: HasReaction at column 0 and Response at column 5 are Strings,
   * Reaction, ProcessedBy and Quantity are Longs, and Date at column 3 is a java.util.Date.
   */
  @Order(120)
  public class ResponseTable extends org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    public String getHasReaction(int row) {
      return (String) getValueInternal(row, 0);
    }

    public void setHasReaction(int row, String HasReaction) {
      setValueInternal(row, 0, HasReaction);
    }

    public Long getReaction(int row) {
      // A null cell comes back as null, while a cell holding anything other than a Long raises
      // ClassCastException.
      return (Long) getValueInternal(row, 1);
    }

    public void setReaction(int row, Long Reaction) {
      setValueInternal(row, 1, Reaction);
    }

    public Long getProcessedBy(int row) {
      return (Long) getValueInternal(row, 2);
    }

    public void setProcessedBy(int row, Long ProcessedBy) {
      setValueInternal(row, 2, ProcessedBy);
    }

    public java.util.Date getDate(int row) {
      return (java.util.Date) getValueInternal(row, 3);
    }

    public void setDate(int row, java.util.Date Date) {
      setValueInternal(row, 3, Date);
    }

    /**
     * This is separate from the form-level Quantity field. It takes a row index and reads column 4
     * of one response row.
     */
    public Long getQuantity(int row) {
      return (Long) getValueInternal(row, 4);
    }

    public void setQuantity(int row, Long Quantity) {
      setValueInternal(row, 4, Quantity);
    }

    public String getResponse(int row) {
      return (String) getValueInternal(row, 5);
    }

    public void setResponse(int row, String Response) {
      setValueInternal(row, 5, Response);
    }

    /**
     * Generic read by column index that delegates to the typed getter; for example, getValueAt(r,
     * 4) returns getQuantity(r) as a Long. A column outside 0 to 5 returns null, the same result
     * as an empty cell, so callers cannot tell the two apart.
     */
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getHasReaction(row);
        case 1:
          return getReaction(row);
        case 2:
          return getProcessedBy(row);
        case 3:
          return getDate(row);
        case 4:
          return getQuantity(row);
        case 5:
          return getResponse(row);
        default:
          return null;
      }
    }

    /**
     * Casts the value to the column type and then calls the typed setter. Passing an Integer for
     * column 1 fails the Long cast with ClassCastException, and nothing is stored. A column
     * outside 0 to 5 is ignored without any error.
     */
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setHasReaction(row, (String) value);
          break;
        case 1:
          setReaction(row, (Long) value);
          break;
        case 2:
          setProcessedBy(row, (Long) value);
          break;
        case 3:
          setDate(row, (java.util.Date) value);
          break;
        case 4:
          setQuantity(row, (Long) value);
          break;
        case 5:
          setResponse(row, (String) value);
          break;
      }
    }

    /**
     * Must equal the number of switch cases in getValueAt and setValueAt; columns 0 to 5 give 6.
     */
    @Override
    public int getColumnCount() {
      return 6;
    }

  }
}
