/*
 * Serializable parameters for opening the exchange rate form: the date whose rates are wanted and
 * the partition uid, stored unchecked and null until set.
 */
package com.drasavo.crm.shared.core.configuration.currency;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;
import java.util.Date;

/**
 * Exchange rate form param.
 */
public class ExchangeRateFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Date m_currencyDate;
  private Uid m_partitionUid;

  public Date getCurrencyDate() {
    return m_currencyDate;
  }

  public void setCurrencyDate(Date currencyDate) {
    m_currencyDate = currencyDate;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }
}
