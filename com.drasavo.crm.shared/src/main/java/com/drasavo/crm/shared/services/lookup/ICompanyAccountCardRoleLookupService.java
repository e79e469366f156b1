/*
 * Service contract for company, account and card role lookups, adding no methods.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface ICompanyAccountCardRoleLookupService extends ILookupService {
}
