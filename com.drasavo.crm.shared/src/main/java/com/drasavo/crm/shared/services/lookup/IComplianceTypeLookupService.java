package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the compliance type lookup service.
 */
public interface IComplianceTypeLookupService extends ILookupService {
}
