package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the gssiid lookup service.
 */
public interface IGSSIIDLookupService extends ILookupService {
}
