/*
 * Carries the rows of the installed base table as serializable data, each row holding the values
 * of one installed-base entry. The overridden row methods call the base class and narrow the
 * results to InstalledBaseTableRowData. createRow and getRowType both name that class, so callers
 * get typed rows without casting.
 */
package com.drasavo.crm.shared.core.company.installedbase;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.math.BigDecimal;
import java.util.Date;

public class InstalledBaseTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public InstalledBaseTableRowData addRow() {
    return (InstalledBaseTableRowData) super.addRow();
  }

  @Override
  public InstalledBaseTableRowData addRow(int rowState) {
    return (InstalledBaseTableRowData) super.addRow(rowState);
  }

  /**
   * Builds the concrete row type. The single-row casts in addRow and rowAt succeed only for rows
   * of this class, so this method and getRowType must name the same class.
   */
  @Override
  public InstalledBaseTableRowData createRow() {
    return new InstalledBaseTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return InstalledBaseTableRowData.class;
  }

  /**
   * The array cast succeeds only if the returned array's runtime element type is
   * InstalledBaseTableRowData or a subtype. An AbstractTableRowData[] would throw
   * ClassCastException even if every element had the right class.
   */
  @Override
  public InstalledBaseTableRowData[] getRows() {
    return (InstalledBaseTableRowData[]) super.getRows();
  }

  @Override
  public InstalledBaseTableRowData rowAt(int index) {
    return (InstalledBaseTableRowData) super.rowAt(index);
  }

  public static class InstalledBaseTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private String m_business;

    public String getBusiness() {
      return m_business;
    }

    public void setBusiness(String business) {
      m_business = business;
    }
    private CompanyKey m_companyKey;

    public CompanyKey getCompanyKey() {
      return m_companyKey;
    }

    public void setCompanyKey(CompanyKey companyKey) {
      m_companyKey = companyKey;
    }
    private Date m_installedOn;

    public Date getInstalledOn() {
      return m_installedOn;
    }

    public void setInstalledOn(Date installedOn) {
      m_installedOn = installedOn;
    }
    private BigDecimal m_price;

    public BigDecimal getPrice() {
      return m_price;
    }

    public void setPrice(BigDecimal price) {
      m_price = price;
    }
    private Uid m_product;

    public Uid getProduct() {
      return m_product;
    }

    public void setProduct(Uid product) {
      m_product = product;
    }
    /**
     * Boxed, so an unset quantity is null rather than 0, and unboxing it without a check throws
     * NullPointerException.
     */
    private Integer m_quantity;

    public Integer getQuantity() {
      return m_quantity;
    }

    public void setQuantity(Integer quantity) {
      m_quantity = quantity;
    }
    private String m_supplier;

    public String getSupplier() {
      return m_supplier;
    }

    public void setSupplier(String supplier) {
      m_supplier = supplier;
    }
  }
}
