package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the mobile company lookup service.
 */
public interface IMobileCompanyLookupService extends ILookupService {
}
