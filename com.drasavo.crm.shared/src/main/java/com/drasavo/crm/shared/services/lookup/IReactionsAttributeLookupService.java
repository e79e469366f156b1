package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the reactions attribute lookup service.
 */
public interface IReactionsAttributeLookupService extends ILookupService {
}
