/*
 * Serializable parameter for the cash flow table page; it declares no fields.
 */
package com.drasavo.crm.shared.core.report;

import java.io.Serializable;

public class CashFlowTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
}
