/*
 * Abstract, serializable and empty, so bank connection table page parameters come only from
 * subclasses.
 */
package com.drasavo.crm.shared.core.bankconnection;

import java.io.Serializable;

public abstract class AbstractBankConnectionTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
}
