/*
 * Page data for a personal groupware task table whose rows carry subject, due and closed dates and
 * an untyped id; the narrowing overrides rely on createRow and getRowType both naming
 * PersonalGroupwareTaskTableRowData.
 */
package com.drasavo.crm.shared.core.groupware;

import java.util.Date;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class PersonalGroupwareTaskTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public PersonalGroupwareTaskTableRowData addRow() {
    return (PersonalGroupwareTaskTableRowData) super.addRow();
  }

  @Override
  public PersonalGroupwareTaskTableRowData addRow(int rowState) {
    // Returns the row the superclass added, cast to this page's row type.
    return (PersonalGroupwareTaskTableRowData) super.addRow(rowState);
  }

  @Override
  public PersonalGroupwareTaskTableRowData createRow() {
    return new PersonalGroupwareTaskTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return PersonalGroupwareTaskTableRowData.class;
  }

  /**
   * The array cast holds only for an array whose runtime component type is this row class or a
   * subtype.
   */
  @Override
  public PersonalGroupwareTaskTableRowData[] getRows() {
    return (PersonalGroupwareTaskTableRowData[]) super.getRows();
  }

  @Override
  public PersonalGroupwareTaskTableRowData rowAt(int index) {
    return (PersonalGroupwareTaskTableRowData) super.rowAt(index);
  }

  public static class PersonalGroupwareTaskTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Both dates are mutable java.util.Date values stored and returned by reference; null means
     * unset.
     */
    private Date m_closedOn;

    public Date getClosedOn() {
      return m_closedOn;
    }

    public void setClosedOn(Date closedOn) {
      m_closedOn = closedOn;
    }

    private Date m_dueOn;

    public Date getDueOn() {
      return m_dueOn;
    }

    public void setDueOn(Date dueOn) {
      m_dueOn = dueOn;
    }

    /**
     * Object-typed identifier, cast by the reader.
     */
    private Object m_id;

    public Object getId() {
      return m_id;
    }

    public void setId(Object id) {
      m_id = id;
    }

    private String m_subject;

    public String getSubject() {
      return m_subject;
    }

    public void setSubject(String subject) {
      m_subject = subject;
    }
  }
}
