package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the name lookup service.
 */
public interface INameLookupService extends ILookupService {
}
