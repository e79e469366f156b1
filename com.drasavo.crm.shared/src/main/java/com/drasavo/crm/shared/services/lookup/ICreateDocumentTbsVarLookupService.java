package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the create document tbs var lookup service.
 */
public interface ICreateDocumentTbsVarLookupService extends ILookupService {
}
