package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the person phone lookup service.
 */
public interface IPersonPhoneLookupService extends ILookupService {
}
