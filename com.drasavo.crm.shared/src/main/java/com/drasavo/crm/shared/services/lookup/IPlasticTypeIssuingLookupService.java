package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the plastic type issuing lookup service.
 */
public interface IPlasticTypeIssuingLookupService extends ILookupService {
}
