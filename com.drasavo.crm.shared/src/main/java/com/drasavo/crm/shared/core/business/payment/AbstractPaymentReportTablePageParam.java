/*
 * Serializable parameter for payment report pages; it declares no fields.
 */
package com.drasavo.crm.shared.core.business.payment;

import java.io.Serializable;

public class AbstractPaymentReportTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
}
