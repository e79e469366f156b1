package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the email lookup service.
 */
public interface IEmailLookupService extends ILookupService {
}
