package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the project lookup service.
 */
public interface IProjectLookupService extends ILookupService {
}
