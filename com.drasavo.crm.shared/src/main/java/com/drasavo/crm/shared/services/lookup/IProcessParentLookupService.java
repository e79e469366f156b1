package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the process parent lookup service.
 */
public interface IProcessParentLookupService extends ILookupService {
}
