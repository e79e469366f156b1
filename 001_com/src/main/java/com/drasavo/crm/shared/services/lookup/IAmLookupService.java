package com.drasavo.crm.shared.services.lookup;

import com.drasavo.scout.shared.services.lookup.ILookupService;

/**
 * Marker lookup service, named as it stands.
 */
public interface IAmLookupService extends ILookupService {
}
