/*
 * Update permission for public holiday calendars, built by handing its fixed name and the given
 * partition uid to AbstractCorePermission, so each partition needs its own instance.
 */
package com.drasavo.crm.shared.core.configuration.country;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission checked in the given partition.
 */
public class UpdatePublicHolidayCalendarPermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public UpdatePublicHolidayCalendarPermission(Uid partitionUid) {
    super("UpdatePublicHolidayCalendarPermission", partitionUid);
  }
}
