package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the default phase lookup service.
 */
public interface IDefaultPhaseLookupService extends ILookupService {
}
