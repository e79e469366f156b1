/*
 * Serializable parameters that choose whose exchange rate history a table page loads: the currency
 * uid and the partition uid, both stored as given and null until set.
 */
package com.drasavo.crm.shared.core.configuration.currency;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

/**
 * Exchange rate table page param.
 */
public class ExchangeRateTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Uid m_currencyUid;
  private Uid m_partitionUid;

  public Uid getCurrencyUid() {
    return m_currencyUid;
  }

  public void setCurrencyUid(Uid currencyUid) {
    m_currencyUid = currencyUid;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }
}
