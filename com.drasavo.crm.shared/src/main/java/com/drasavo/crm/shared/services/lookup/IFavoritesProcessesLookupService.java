package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the favorites processes lookup service.
 */
public interface IFavoritesProcessesLookupService extends ILookupService {
}
