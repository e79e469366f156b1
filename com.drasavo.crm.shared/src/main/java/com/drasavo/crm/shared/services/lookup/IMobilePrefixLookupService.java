package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the mobile prefix lookup service.
 */
public interface IMobilePrefixLookupService extends ILookupService {
}
