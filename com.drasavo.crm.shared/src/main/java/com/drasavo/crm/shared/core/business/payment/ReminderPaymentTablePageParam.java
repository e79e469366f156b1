/*
 * Reminder payment page parameter that adds nothing to the inherited payment parameters.
 */
package com.drasavo.crm.shared.core.business.payment;

import java.io.Serializable;

public class ReminderPaymentTablePageParam extends AbstractPaymentTablePageParam {
  private static final long serialVersionUID = 1L;
}
