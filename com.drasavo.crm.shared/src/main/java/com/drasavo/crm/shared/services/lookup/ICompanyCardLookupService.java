package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the company card lookup service.
 */
public interface ICompanyCardLookupService extends ILookupService {
}
