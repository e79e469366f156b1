package com.drasavo.crm.shared.core.configuration.country;

public class PublicHolidayCalendarLookupCall {
}
