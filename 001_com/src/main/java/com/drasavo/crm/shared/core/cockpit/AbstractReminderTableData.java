package com.drasavo.crm.shared.core.cockpit;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import java.util.Date;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * Abstract reminder table data.
 */
public class AbstractReminderTableData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public AbstractReminderTableRowData getAbstractReminderTableRowData() {
    return getFieldByClass(AbstractReminderTableRowData.class);
  }

  public class AbstractReminderTableRowData extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;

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
