/*
 * Serializable parameter for the delivery report page; it declares no fields.
 */
package com.drasavo.crm.shared.core.business.delivery;

import java.io.Serializable;

public class DeliveryReportTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
}
