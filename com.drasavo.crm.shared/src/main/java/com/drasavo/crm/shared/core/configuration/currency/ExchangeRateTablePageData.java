/*
 * Typed table page data for a list of exchange rates over time, one row per date with its rate to
 * local currency. The overrides cast base-class results to ExchangeRateTableRowData, which works
 * only while createRow and getRowType both name that nested class. This row class shares its
 * simple name with the one in ExchangeRateFormData, so imports must pick the right one.
 */
package com.drasavo.crm.shared.core.configuration.currency;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Rows of the ExchangeRate table page.
 */
public class ExchangeRateTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ExchangeRateTableRowData addRow() {
    return (ExchangeRateTableRowData) super.addRow();
  }

  @Override
  public ExchangeRateTableRowData addRow(int rowState) {
    return (ExchangeRateTableRowData) super.addRow(rowState);
  }

  @Override
  public ExchangeRateTableRowData createRow() {
    return new ExchangeRateTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return ExchangeRateTableRowData.class;
  }

  @Override
  public ExchangeRateTableRowData[] getRows() {
    // Fails at runtime if getRowType is changed without changing createRow.
    return (ExchangeRateTableRowData[]) super.getRows();
  }

  @Override
  public ExchangeRateTableRowData rowAt(int index) {
    return (ExchangeRateTableRowData) super.rowAt(index);
  }

  /**
   * Date and BigDecimal are both references and may be null.
   */
  public static class ExchangeRateTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private Date m_exchangeRateDate;

    public Date getExchangeRateDate() {
      return m_exchangeRateDate;
    }

    public void setExchangeRateDate(Date exchangeRateDate) {
      m_exchangeRateDate = exchangeRateDate;
    }
    private BigDecimal m_exchangeRateToLocalCurrency;

    public BigDecimal getExchangeRateToLocalCurrency() {
      return m_exchangeRateToLocalCurrency;
    }

    public void setExchangeRateToLocalCurrency(BigDecimal exchangeRateToLocalCurrency) {
      m_exchangeRateToLocalCurrency = exchangeRateToLocalCurrency;
    }
  }
}
