package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the company of project lookup service.
 */
public interface ICompanyOfProjectLookupService extends ILookupService {
}
