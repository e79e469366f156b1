package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the loy point issuing reason lookup service.
 */
public interface ILoyPointIssuingReasonLookupService extends ILookupService {
}
