package com.drasavo.crm.shared.services.lookup;

import com.drasavo.scout.shared.services.lookup.ILookupService;

/**
 * Marker for the account status lookup service.
 */
public interface IAccountStatusLookupService extends ILookupService {
}
