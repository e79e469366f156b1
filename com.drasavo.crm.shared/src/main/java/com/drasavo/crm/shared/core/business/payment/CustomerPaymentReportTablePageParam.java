/*
 * Customer payment report page parameter, with no fields beyond its base.
 */
package com.drasavo.crm.shared.core.business.payment;

import java.io.Serializable;

public class CustomerPaymentReportTablePageParam extends AbstractPaymentReportTablePageParam {
  private static final long serialVersionUID = 1L;
}
