package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;

/**
 * Permission checked in the partition of the current call.
 */
public class UpdateAssignPhoneNumberPermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public UpdateAssignPhoneNumberPermission() {
    super("UpdateAssignPhoneNumberPermission", null);
  }
}
