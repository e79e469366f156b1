package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the contacts lookup service.
 */
public interface IContactsLookupService extends ILookupService {
}
