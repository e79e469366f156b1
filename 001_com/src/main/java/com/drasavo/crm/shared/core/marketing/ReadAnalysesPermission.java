package com.drasavo.crm.shared.core.marketing;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;

/**
 * Permission to read analyses, checked in the partition of the current call.
 */
public class ReadAnalysesPermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public ReadAnalysesPermission() {
    super("ReadAnalysesPermission", null);
  }
}
