package com.drasavo.crm.shared.services.lookup;

import com.drasavo.scout.shared.services.lookup.ILookupService;

/**
 * Marker for the account lookup service.
 */
public interface IAccountLookupService extends ILookupService {
}
