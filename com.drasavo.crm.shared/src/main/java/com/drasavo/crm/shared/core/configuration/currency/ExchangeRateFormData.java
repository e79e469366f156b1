/*
 * Form data for editing exchange rates: a base currency, a date and a table of per-currency rates
 * travel together in one object. The field getters return the instances AbstractFormData keeps for
 * the inner field classes, looked up by class. The table overrides narrow the generic row methods
 * to ExchangeRateTableRowData.
 */
package com.drasavo.crm.shared.core.configuration.currency;

import java.math.BigDecimal;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.util.Date;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

/**
 * Exchange rate form data.
 */
public class ExchangeRateFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public BaseCurrency getBaseCurrency() {
    return getFieldByClass(BaseCurrency.class);
  }

  public CurrencyDate getCurrencyDate() {
    return getFieldByClass(CurrencyDate.class);
  }

  /**
   * Inner, non-static class, so each instance belongs to an enclosing form data object.
   */
  public class BaseCurrency extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public class CurrencyDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public ExchangeRateTable getExchangeRateTable() {
    return getFieldByClass(ExchangeRateTable.class);
  }

  /**
   * Table field data whose rows are ExchangeRateTableRowData; createRow and getRowType must agree
   * for the casts below to hold.
   */
  public class ExchangeRateTable extends AbstractTableFieldBeanData {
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
      // The array cast depends on the base class having built its array with the class from
      // getRowType.
      return (ExchangeRateTableRowData[]) super.getRows();
    }

    @Override
    public ExchangeRateTableRowData rowAt(int index) {
      return (ExchangeRateTableRowData) super.rowAt(index);
    }

    /**
     * One rate per currency; both fields are references and may be null until set.
     */
    public static class ExchangeRateTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private Uid m_currency;

      public Uid getCurrency() {
        return m_currency;
      }

      public void setCurrency(Uid currency) {
        m_currency = currency;
      }

      private BigDecimal m_exchangeRate;

      public BigDecimal getExchangeRate() {
        return m_exchangeRate;
      }

      public void setExchangeRate(BigDecimal exchangeRate) {
        m_exchangeRate = exchangeRate;
      }
    }
  }

}
