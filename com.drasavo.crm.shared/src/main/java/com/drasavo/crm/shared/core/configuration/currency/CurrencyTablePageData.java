/*
 * Typed table page data for the currency page: the overrides narrow the row methods of
 * AbstractTablePageData to CurrencyTableRowData, and each row holds one currency with its rate to
 * local currency, flags, text and ordering. createRow and getRowType must keep naming the same
 * nested class, since addRow, getRows and rowAt cast the base-class results to it.
 */
package com.drasavo.crm.shared.core.configuration.currency;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Rows of the Currency table page.
 */
public class CurrencyTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CurrencyTableRowData addRow() {
    // The cast holds because the base class creates the row through createRow.
    return (CurrencyTableRowData) super.addRow();
  }

  @Override
  public CurrencyTableRowData addRow(int rowState) {
    return (CurrencyTableRowData) super.addRow(rowState);
  }

  @Override
  public CurrencyTableRowData createRow() {
    return new CurrencyTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return CurrencyTableRowData.class;
  }

  @Override
  public CurrencyTableRowData[] getRows() {
    // Relies on getRowType: the base class must have built the array with that element type for
    // this cast to succeed.
    return (CurrencyTableRowData[]) super.getRows();
  }

  @Override
  public CurrencyTableRowData rowAt(int index) {
    return (CurrencyTableRowData) super.rowAt(index);
  }

  /**
   * All fields are wrapper or reference types, so each may be null when the source left it empty;
   * protected, active and orderBy must not be unboxed without a null check.
   */
  public static class CurrencyTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private Uid m_currencyUid;

    public Uid getCurrencyUid() {
      return m_currencyUid;
    }

    public void setCurrencyUid(Uid currencyUid) {
      m_currencyUid = currencyUid;
    }
    /**
     * Boolean wrapper; the setter parameter is named isProtected because protected is a Java
     * keyword.
     */
    private Boolean m_protected;

    public Boolean getProtected() {
      return m_protected;
    }

    public void setProtected(Boolean isProtected) {
      m_protected = isProtected;
    }
    private Date m_currencyDate;

    public Date getCurrencyDate() {
      return m_currencyDate;
    }

    public void setCurrencyDate(Date currencyDate) {
      m_currencyDate = currencyDate;
    }
    /**
     * BigDecimal keeps the rate exact; a row may carry null here if no rate was set.
     */
    private BigDecimal m_exchangeRateToLocalCurrency;

    public BigDecimal getExchangeRateToLocalCurrency() {
      return m_exchangeRateToLocalCurrency;
    }

    public void setExchangeRateToLocalCurrency(BigDecimal exchangeRateToLocalCurrency) {
      m_exchangeRateToLocalCurrency = exchangeRateToLocalCurrency;
    }
    private Boolean m_active;

    public Boolean getActive() {
      return m_active;
    }

    public void setActive(Boolean active) {
      m_active = active;
    }
    private String m_description;

    public String getDescription() {
      return m_description;
    }

    public void setDescription(String description) {
      m_description = description;
    }
    private String m_extKey;

    public String getExtKey() {
      return m_extKey;
    }

    public void setExtKey(String extKey) {
      m_extKey = extKey;
    }
    private Integer m_orderBy;

    public Integer getOrderBy() {
      return m_orderBy;
    }

    public void setOrderBy(Integer orderBy) {
      m_orderBy = orderBy;
    }
    private String m_isoCode;

    public String getIsoCode() {
      return m_isoCode;
    }

    public void setIsoCode(String isoCode) {
      m_isoCode = isoCode;
    }
  }
}
