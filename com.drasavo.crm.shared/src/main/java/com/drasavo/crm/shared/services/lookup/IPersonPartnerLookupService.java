package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the person partner lookup service.
 */
public interface IPersonPartnerLookupService extends ILookupService {
}
