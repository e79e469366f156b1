/*
 * Permission named CreateImportPermission and scoped to one partition; CsvImportDomainSupport
 * registers it with the domain registry together with the other import permissions.
 */
package com.drasavo.crm.shared.core.csvimport;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission checked in the given partition.
 */
public class CreateImportPermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public CreateImportPermission(Uid partitionUid) {
    super("CreateImportPermission", partitionUid);
  }
}
