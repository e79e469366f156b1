package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the project for ticket lookup service.
 */
public interface IProjectForTicketLookupService extends ILookupService {
}
