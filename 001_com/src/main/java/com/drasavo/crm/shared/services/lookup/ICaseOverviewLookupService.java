package com.drasavo.crm.shared.services.lookup;

import com.drasavo.scout.shared.services.lookup.ILookupService;

/**
 * Marker for the case overview lookup service.
 */
public interface ICaseOverviewLookupService extends ILookupService{
}
