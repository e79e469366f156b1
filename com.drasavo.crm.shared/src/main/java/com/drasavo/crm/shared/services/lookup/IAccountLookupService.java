/*
 * Service contract for account lookups with only the inherited ILookupService methods.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface IAccountLookupService extends ILookupService {
}
