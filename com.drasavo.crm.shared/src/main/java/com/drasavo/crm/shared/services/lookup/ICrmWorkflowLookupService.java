package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the crm workflow lookup service.
 */
public interface ICrmWorkflowLookupService extends ILookupService {
}
