package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the name3 lookup service.
 */
public interface IName3LookupService extends ILookupService {
}
