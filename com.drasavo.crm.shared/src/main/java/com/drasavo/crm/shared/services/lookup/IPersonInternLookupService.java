package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the person intern lookup service.
 */
public interface IPersonInternLookupService extends ILookupService {
}
