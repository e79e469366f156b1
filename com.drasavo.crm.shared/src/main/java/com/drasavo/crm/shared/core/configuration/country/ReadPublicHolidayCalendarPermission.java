/*
 * Read permission for public holiday calendars; each instance binds a fixed permission name to the
 * one partition uid passed to the base class.
 */
package com.drasavo.crm.shared.core.configuration.country;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission checked in the given partition.
 */
public class ReadPublicHolidayCalendarPermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public ReadPublicHolidayCalendarPermission(Uid partitionUid) {
    super("ReadPublicHolidayCalendarPermission", partitionUid);
  }
}
