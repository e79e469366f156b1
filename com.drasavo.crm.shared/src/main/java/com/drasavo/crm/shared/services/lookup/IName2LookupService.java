package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the name2 lookup service.
 */
public interface IName2LookupService extends ILookupService {
}
