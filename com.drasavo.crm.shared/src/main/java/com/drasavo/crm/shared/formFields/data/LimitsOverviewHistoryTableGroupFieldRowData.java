/*
 * Holds one limits history row as eight values and converts between two positional layouts: the
 * wider array returned by the issuing service, and the compact eight-column array used by the
 * table matrix. buildFromTableData and toObjectArray share one order, so a row survives a round
 * trip through them.
 */
package com.drasavo.crm.shared.formFields.data;

import java.util.Date;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * This class represents input data for a table group field
 */
@XmlRootElement(name = "table_row")
public class LimitsOverviewHistoryTableGroupFieldRowData extends AbstractTableGroupFieldRowData {

  private static final long serialVersionUID = 7790993105323909577L;

  private String idColumnValue;
  private String currencyColumnValue;
  private Long amountColumnValue;
  private Boolean temporaryColumnValue;
  private Date availableFromColumnValue;
  private Date availableToColumnValue;
  private Boolean historyzedColumnValue;
  private Boolean tempColumnValue;

  /**
   * Reads id from index 0, currency from 3 and amount from 4. The temporary and temp flags both
   * come from 6, the available-from and available-to dates from 7 and 8, and the historized flag
   * from 12. The input therefore needs at least 13 elements, and all other indexes are ignored.
   */
  public static LimitsOverviewHistoryTableGroupFieldRowData buildFromIIssuingServiceResponse(Object[] rowData) {
    LimitsOverviewHistoryTableGroupFieldRowData res = new LimitsOverviewHistoryTableGroupFieldRowData();
    res.setIdColumnValue((String) rowData[0]);
    res.setCurrencyColumnValue((String) rowData[3]);
    // The service gives the amount as an Integer, which is widened here to Long. For example,
    // Integer 5000 becomes 5000L. A null stays null, and any other type throws ClassCastException.
    res.setAmountColumnValue(rowData[4] == null ? null : ((Integer) rowData[4]).longValue());
    res.setTemporaryColumnValue((Boolean) rowData[6]);
    res.setAvailableFromColumnValue((Date) rowData[7]);
    res.setAvailableToColumnValue((Date) rowData[8]);
    res.setHistoryzedColumnValue((Boolean) rowData[12]);
    res.setTempColumnValue((Boolean) rowData[6]);
    return res;
  }

  /**
   * Expects exactly the order toObjectArray writes: id, currency, amount as Long, temporary, from
   * date, to date, historized, temp. Fewer than eight elements throws
   * ArrayIndexOutOfBoundsException.
   */
  public static LimitsOverviewHistoryTableGroupFieldRowData buildFromTableData(Object[] rowData) {
    LimitsOverviewHistoryTableGroupFieldRowData res = new LimitsOverviewHistoryTableGroupFieldRowData();
    res.setIdColumnValue((String) rowData[0]);
    res.setCurrencyColumnValue((String) rowData[1]);
    res.setAmountColumnValue((Long) rowData[2]);
    res.setTemporaryColumnValue((Boolean) rowData[3]);
    res.setAvailableFromColumnValue((Date) rowData[4]);
    res.setAvailableToColumnValue((Date) rowData[5]);
    res.setHistoryzedColumnValue((Boolean) rowData[6]);
    res.setTempColumnValue((Boolean) rowData[7]);
    return res;
  }

  @Override
  public Object[] toObjectArray() {
    Object[] res = new Object[8];
    res[0] = getIdColumnValue();
    res[1] = getCurrencyColumnValue();
    res[2] = getAmountColumnValue();
    res[3] = getTemporaryColumnValue();
    res[4] = getAvailableFromColumnValue();
    res[5] = getAvailableToColumnValue();
    res[6] = getHistoryzedColumnValue();
    res[7] = getTempColumnValue();
    return res;
  }

  @XmlElement(name = "id")
  public String getIdColumnValue() {
    return idColumnValue;
  }

  public void setIdColumnValue(String idColumnValue) {
    this.idColumnValue = idColumnValue;
  }

  @XmlElement(name = "currency")
  public String getCurrencyColumnValue() {
    return currencyColumnValue;
  }

  public void setCurrencyColumnValue(String currencyColumnValue) {
    this.currencyColumnValue = currencyColumnValue;
  }

  public Long getAmountColumnValue() {
    return amountColumnValue;
  }

  public void setAmountColumnValue(Long amountColumnValue) {
    this.amountColumnValue = amountColumnValue;
  }

  public Boolean getTemporaryColumnValue() {
    return temporaryColumnValue;
  }

  public void setTemporaryColumnValue(Boolean temporaryColumnValue) {
    this.temporaryColumnValue = temporaryColumnValue;
  }

  public Date getAvailableFromColumnValue() {
    return availableFromColumnValue;
  }

  public void setAvailableFromColumnValue(Date availableFromColumnValue) {
    this.availableFromColumnValue = availableFromColumnValue;
  }

  public Date getAvailableToColumnValue() {
    return availableToColumnValue;
  }

  public void setAvailableToColumnValue(Date availableToColumnValue) {
    this.availableToColumnValue = availableToColumnValue;
  }

  public Boolean getHistoryzedColumnValue() {
    return historyzedColumnValue;
  }

  public void setHistoryzedColumnValue(Boolean historyzedColumnValue) {
    this.historyzedColumnValue = historyzedColumnValue;
  }

  public Boolean getTempColumnValue() {
    return tempColumnValue;
  }

  public void setTempColumnValue(Boolean tempColumnValue) {
    this.tempColumnValue = tempColumnValue;
  }
}
