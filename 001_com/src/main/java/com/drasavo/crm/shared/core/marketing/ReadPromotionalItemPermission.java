package com.drasavo.crm.shared.core.marketing;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;

/**
 * Permission to read promotional item, checked in the partition of the current call.
 */
public class ReadPromotionalItemPermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public ReadPromotionalItemPermission() {
    super("ReadPromotionalItemPermission", null);
  }
}
