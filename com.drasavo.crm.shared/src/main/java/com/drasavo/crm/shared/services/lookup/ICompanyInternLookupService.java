package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the company intern lookup service.
 */
public interface ICompanyInternLookupService extends ILookupService {
}
