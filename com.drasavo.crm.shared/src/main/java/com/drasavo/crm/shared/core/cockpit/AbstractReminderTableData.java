/*
 * Table field data shared by the cockpit reminder and work tables; the nested row class holds one
 * reminder's domain key, person and company keys, a date, a type and a subject. The overrides make
 * the base class create and return this row type, so callers get typed rows without casting.
 */
package com.drasavo.crm.shared.core.cockpit;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import java.util.Date;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

/**
 * Table of the reminders (birthdays, tasks, cases, ...) of the cockpit.
 */
public abstract class AbstractReminderTableData extends AbstractTableFieldBeanData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractReminderTableRowData addRow() {
    // The cast holds because createRow returns this row type; a subclass that changes createRow
    // must keep a compatible row class.
    return (AbstractReminderTableRowData) super.addRow();
  }

  @Override
  public AbstractReminderTableRowData createRow() {
    return new AbstractReminderTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return AbstractReminderTableRowData.class;
  }

  @Override
  public AbstractReminderTableRowData[] getRows() {
    // Casting to the row array type needs the base class to build its array from getRowType, so
    // getRowType and createRow must name the same class.
    return (AbstractReminderTableRowData[]) super.getRows();
  }

  /**
   * A reminder.
   */
  public static class AbstractReminderTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Any IDomainKey, whatever the reminder's kind.
     */
    private IDomainKey m_key;

    public IDomainKey getKey() {
      return m_key;
    }

    public void setKey(IDomainKey key) {
      m_key = key;
    }

    private PersonKey m_personKey;

    public PersonKey getPersonKey() {
      return m_personKey;
    }

    public void setPersonKey(PersonKey personKey) {
      m_personKey = personKey;
    }

    private CompanyKey m_companyKey;

    public CompanyKey getCompanyKey() {
      return m_companyKey;
    }

    public void setCompanyKey(CompanyKey companyKey) {
      m_companyKey = companyKey;
    }

    private Date m_sort;

    public Date getSort() {
      return m_sort;
    }

    public void setSort(Date sort) {
      m_sort = sort;
    }

    private Long m_type;

    public Long getType() {
      return m_type;
    }

    public void setType(Long type) {
      m_type = type;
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
