package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the person not used lookup service.
 */
public interface IPersonNotUsedLookupService extends ILookupService {
}
