package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the process lookup service.
 */
public interface IProcessLookupService extends ILookupService {
}
