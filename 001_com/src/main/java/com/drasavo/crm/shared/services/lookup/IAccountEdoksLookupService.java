package com.drasavo.crm.shared.services.lookup;

import com.drasavo.scout.shared.services.lookup.ILookupService;

/**
 * Marker for the account e-document lookup service.
 */
public interface IAccountEdoksLookupService extends ILookupService {
}
