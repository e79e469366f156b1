package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the person card lookup service.
 */
public interface IPersonCardLookupService extends ILookupService {
}
