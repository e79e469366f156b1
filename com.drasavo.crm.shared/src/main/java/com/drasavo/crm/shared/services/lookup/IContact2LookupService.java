package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the contact2 lookup service.
 */
public interface IContact2LookupService extends ILookupService {
}
