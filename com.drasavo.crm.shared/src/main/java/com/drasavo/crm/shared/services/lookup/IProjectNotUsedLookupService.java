package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the project not used lookup service.
 */
public interface IProjectNotUsedLookupService extends ILookupService {
}
