package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the edoks archiver index lookup service.
 */
public interface IEdoksArchiverIndexLookupService extends ILookupService {
}
