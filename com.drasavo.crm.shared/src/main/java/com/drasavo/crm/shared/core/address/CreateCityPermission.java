/*
 * Permission to create cities, given only by its name and not tied to any row.
 */
package com.drasavo.crm.shared.core.address;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;

/**
 * Permission without a row level check.
 */
public class CreateCityPermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public CreateCityPermission() {
    super("CreateCityPermission", null);
  }
}
