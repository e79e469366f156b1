/*
 * Transfers exchange rates between a Scout form and its service. A base currency number and a date
 * are held as value fields, and a table field holds rows that each pair a currency number with a
 * Double rate. The table keeps its cells by row and column index, and its typed accessors fix
 * column 0 to the currency and column 1 to the rate.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

public class ExchangeRateFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  private static IScoutLogger logger = ScoutLogManager.getLogger(ExchangeRateFormData.class);

  public BaseCurrency getBaseCurrency() {
    return getFieldByClass(BaseCurrency.class);
  }

  public CurrencyDate getCurrencyDate() {
    return getFieldByClass(CurrencyDate.class);
  }

  public ExchangeRateTable getExchangeRateTable() {
    return getFieldByClass(ExchangeRateTable.class);
  }

  @Order(10)
  public class BaseCurrency extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;

  }

  @Order(20)
  public class CurrencyDate extends AbstractValueFieldData<Date> {
  private static final long serialVersionUID = 1L;
  }

  @Order(30)
  public class ExchangeRateTable extends AbstractTableFieldData {
  private static final long serialVersionUID = 1L;

    /**
     * Casts the stored cell to Long, so a cell holding any other type makes this throw
     * ClassCastException.
     */
    public Long getCurrency(int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setCurrency(int row, Long Currency) {
      setValueInternal(row, 0, Currency);
    }

    public Double getExchangeRate(int row) {
      return (Double) getValueInternal(row, 1);
    }

    public void setExchangeRate(int row, Double ExchangeRateToBaseCurrency) {
      setValueInternal(row, 1, ExchangeRateToBaseCurrency);
    }

    /**
     * Columns other than 0 and 1 give null instead of an error, so generic callers that probe
     * further columns see empty cells.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getCurrency(row);
        case 1:
          return getExchangeRate(row);
        default:
          return null;
      }
    }

    /**
     * Unknown column indexes are ignored. For columns 0 and 1 the value is cast first, so passing
     * an Integer 5 for column 0 throws ClassCastException before anything is stored.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setCurrency(row, (Long) value);
          break;
        case 1:
          setExchangeRate(row, (Double) value);
          break;
        default:
          break;
      }
    }

    /**
     * Must match the cases in getValueAt and setValueAt. Adding a column means raising this number
     * and adding a case to both methods.
     */
    @Override
    public int getColumnCount() {
      return 2;
    }
  }
}
