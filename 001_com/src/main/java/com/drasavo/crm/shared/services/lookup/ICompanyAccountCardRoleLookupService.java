package com.drasavo.crm.shared.services.lookup;

import com.drasavo.scout.shared.services.lookup.ILookupService;

/**
 * Marker for the company, account and card role lookup service.
 */
public interface ICompanyAccountCardRoleLookupService extends ILookupService {
}
