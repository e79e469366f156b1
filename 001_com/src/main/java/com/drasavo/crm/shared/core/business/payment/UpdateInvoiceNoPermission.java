package com.drasavo.crm.shared.core.business.payment;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;

/**
 * Permission to update invoice no, checked in the partition of the current call.
 */
public class UpdateInvoiceNoPermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public UpdateInvoiceNoPermission() {
    super("UpdateInvoiceNoPermission", null);
  }
}
