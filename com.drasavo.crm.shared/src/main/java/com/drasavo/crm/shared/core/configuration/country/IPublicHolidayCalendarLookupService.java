package com.drasavo.crm.shared.core.configuration.country;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Service of the public holiday calendar lookup (implemented by PublicHolidayCalendarLookupService).
 */
public interface IPublicHolidayCalendarLookupService extends ILookupService {}
