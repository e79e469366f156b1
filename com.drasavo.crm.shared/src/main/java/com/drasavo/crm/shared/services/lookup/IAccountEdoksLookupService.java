/*
 * Service contract for account Edoks lookups, adding nothing to ILookupService.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface IAccountEdoksLookupService extends ILookupService {
}
