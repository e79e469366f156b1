package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the contact lookup service.
 */
public interface IContactLookupService extends ILookupService {
}
