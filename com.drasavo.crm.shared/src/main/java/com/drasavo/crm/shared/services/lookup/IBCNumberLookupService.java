/*
 * Service contract for BC number lookups, adding nothing beyond ILookupService.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface IBCNumberLookupService extends ILookupService {
}
