package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the edoks index value lookup service.
 */
public interface IEdoksIndexValueLookupService extends ILookupService {
}
