/*
 * Base for table data listing persons connected to a company. Each row holds a person key, the
 * person's name and a role. The page data and its row data are both abstract, so only subclasses
 * can be instantiated.
 */
package com.drasavo.crm.shared.core.company.targetplan;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.person.PersonKey;

public abstract class AbstractNetworkPersonToCompanyTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  public abstract static class AbstractNetworkPersonToCompanyTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private PersonKey m_personKey;

    public PersonKey getPersonKey() {
      return m_personKey;
    }

    public void setPersonKey(PersonKey personKey) {
      m_personKey = personKey;
    }
    private String m_personName;

    public String getPersonName() {
      return m_personName;
    }

    public void setPersonName(String personName) {
      m_personName = personName;
    }
    /**
     * The role is plain text, not a role uid, so it cannot be matched against role codes without a
     * lookup.
     */
    private String m_role;

    public String getRole() {
      return m_role;
    }

    public void setRole(String role) {
      m_role = role;
    }
  }
}
