package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the project not status lookup service.
 */
public interface IProjectNotStatusLookupService extends ILookupService {
}
