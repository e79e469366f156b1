package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the person address type used lookup service.
 */
public interface IPersonAddressTypeUsedLookupService extends ILookupService {
}
