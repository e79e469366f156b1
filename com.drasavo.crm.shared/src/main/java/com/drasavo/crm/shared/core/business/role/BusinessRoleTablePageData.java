/*
 * Table page data for listing business roles, with one BusinessRoleTableRowData per row carrying a
 * domain key, a customer type descriptor, a business key, a role, an influence and a rating. The
 * page-level overrides only narrow return types by casting the parent's results, and createRow
 * supplies the concrete row class. IBusinessRolePageService.getBusinessRoleTableData declares its
 * result as AbstractTablePageData, which this class extends.
 */
package com.drasavo.crm.shared.core.business.role;

import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.business.BusinessKey;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class BusinessRoleTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public BusinessRoleTableRowData addRow() {
    return (BusinessRoleTableRowData) super.addRow();
  }

  @Override
  public BusinessRoleTableRowData addRow(int rowState) {
    return (BusinessRoleTableRowData) super.addRow(rowState);
  }

  @Override
  public BusinessRoleTableRowData createRow() {
    return new BusinessRoleTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return BusinessRoleTableRowData.class;
  }

  @Override
  public BusinessRoleTableRowData[] getRows() {
    return (BusinessRoleTableRowData[]) super.getRows();
  }

  @Override
  public BusinessRoleTableRowData rowAt(int index) {
    return (BusinessRoleTableRowData) super.rowAt(index);
  }

  public static class BusinessRoleTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Root domain key of the row, typed by the interface so that different key classes fit the
     * same column.
     */
    private IDomainRootKey m_domainKey;

    public IDomainRootKey getDomainKey() {
      return m_domainKey;
    }
    /**
     * An IDomainKeyDescriptor, the same type as the DESCRIPTOR constants of the key classes, so it
     * names a kind of key rather than one particular customer.
     */
    private IDomainKeyDescriptor m_customerType;

    public IDomainKeyDescriptor getCustomerType() {
      return m_customerType;
    }

    public void setCustomerType(IDomainKeyDescriptor customerType) {
      m_customerType = customerType;
    }
    private BusinessKey m_businessKey;

    public BusinessKey getBusinessKey() {
      return m_businessKey;
    }

    public void setBusinessKey(BusinessKey businessKey) {
      m_businessKey = businessKey;
    }
    private Uid m_role;

    public Uid getRole() {
      return m_role;
    }

    public void setRole(Uid role) {
      m_role = role;
    }

    public void setDomainKey(IDomainRootKey domainKey) {
      m_domainKey = domainKey;
    }
    /**
     * Influence and rating are held as uids and stay null until set.
     */
    private Uid m_influence;

    public Uid getInfluence() {
      return m_influence;
    }

    public void setInfluence(Uid influence) {
      m_influence = influence;
    }
    private Uid m_rating;

    public Uid getRating() {
      return m_rating;
    }

    public void setRating(Uid rating) {
      m_rating = rating;
    }
  }
}
