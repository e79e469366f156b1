package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the edoks document option lookup service.
 */
public interface IEdoksDocumentOptionLookupService extends ILookupService {
}
