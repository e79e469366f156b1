package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the emes workflow lookup service.
 */
public interface IEmesWorkflowLookupService extends ILookupService {
}
