/*
 * Moves a portfolio between the form and the server. The portfolio key is a property, while the
 * responsible employee, active flag and name are value fields. A nested table holds businesses
 * with their net prices. Each value field and the table are reached through getFieldByClass, which
 * resolves them by their nested class.
 */
package com.drasavo.crm.shared.core.employee.portfolio;

import java.math.BigDecimal;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class PortfolioFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  /**
   * Set and read directly with the accessors below, not through getFieldByClass like the value
   * fields.
   */
  private PortfolioKey m_portfolioKey;

  public static class Responsible extends AbstractValueFieldData<EmployeeKey> {
    private static final long serialVersionUID = 1L;
  }

  public Responsible getResponsible() {
    return getFieldByClass(Responsible.class);
  }

  public static class Active extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public Active getActive() {
    return getFieldByClass(Active.class);
  }

  public static class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public void setPortfolioKey(PortfolioKey portfolioKey) {
    m_portfolioKey = portfolioKey;
  }

  public PortfolioKey getPortfolioKey() {
    return m_portfolioKey;
  }

  /**
   * Table of business rows. Each override narrows the base return type by a cast, which holds
   * because createRow and getRowType both name BusinessTableRowData.
   */
  public static class BusinessTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public BusinessTableRowData addRow() {
      return (BusinessTableRowData) super.addRow();
    }

    @Override
    public BusinessTableRowData addRow(int rowState) {
      return (BusinessTableRowData) super.addRow(rowState);
    }

    @Override
    public BusinessTableRowData createRow() {
      return new BusinessTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return BusinessTableRowData.class;
    }

    @Override
    public BusinessTableRowData[] getRows() {
      // The array cast needs the array's runtime component type to be BusinessTableRowData; a
      // plain Object[] would throw ClassCastException.
      return (BusinessTableRowData[]) super.getRows();
    }

    @Override
    public BusinessTableRowData rowAt(int index) {
      return (BusinessTableRowData) super.rowAt(index);
    }

    public static class BusinessTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;
      /**
       * Net price of the row's business, null until set.
       */
      private BigDecimal m_netPrice;
      private BusinessKey m_business;

      public void setBusiness(BusinessKey business) {
        m_business = business;
      }

      public void setNetPrice(BigDecimal netPrice) {
        m_netPrice = netPrice;
      }

      public BusinessKey getBusiness() {
        return m_business;
      }

      public BigDecimal getNetPrice() {
        return m_netPrice;
      }
    }
  }

  public BusinessTable getBusinessTable() {
    return getFieldByClass(BusinessTable.class);
  }

}
