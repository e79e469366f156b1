package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the person and company lookup service.
 */
public interface IPersonAndCompanyLookupService extends ILookupService {
}
