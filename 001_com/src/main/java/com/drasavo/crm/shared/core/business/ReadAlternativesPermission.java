package com.drasavo.crm.shared.core.business;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;

/**
 * Permission to read alternatives, checked in the partition of the current call.
 */
public class ReadAlternativesPermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public ReadAlternativesPermission() {
    super("ReadAlternativesPermission", null);
  }
}
