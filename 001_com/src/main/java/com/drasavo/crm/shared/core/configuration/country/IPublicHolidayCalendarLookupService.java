package com.drasavo.crm.shared.core.configuration.country;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

/**
 * Service of the public holiday calendar lookup (implemented by PublicHolidayCalendarLookupService).
 */
public interface IPublicHolidayCalendarLookupService extends ILookupService {}
