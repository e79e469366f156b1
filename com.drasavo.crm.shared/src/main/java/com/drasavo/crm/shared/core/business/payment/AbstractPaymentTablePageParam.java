/*
 * Empty serializable base shared by the payment table page parameter classes.
 */
package com.drasavo.crm.shared.core.business.payment;

import java.io.Serializable;

public class AbstractPaymentTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
}
