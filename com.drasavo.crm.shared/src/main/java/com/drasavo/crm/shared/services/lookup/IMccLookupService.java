package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the mcc lookup service.
 */
public interface IMccLookupService extends ILookupService {
}
