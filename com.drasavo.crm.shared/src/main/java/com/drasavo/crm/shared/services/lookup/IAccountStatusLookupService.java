/*
 * Service contract for account status lookups, adding no methods to ILookupService.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface IAccountStatusLookupService extends ILookupService {
}
