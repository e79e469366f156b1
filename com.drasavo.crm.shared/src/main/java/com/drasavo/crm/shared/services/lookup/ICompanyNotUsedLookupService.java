package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the company not used lookup service.
 */
public interface ICompanyNotUsedLookupService extends ILookupService {
}
