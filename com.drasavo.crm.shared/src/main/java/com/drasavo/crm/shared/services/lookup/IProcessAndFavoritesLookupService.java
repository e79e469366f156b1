package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the process and favorites lookup service.
 */
public interface IProcessAndFavoritesLookupService extends ILookupService {
}
