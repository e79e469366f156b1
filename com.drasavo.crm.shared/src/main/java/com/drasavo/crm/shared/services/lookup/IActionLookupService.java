/*
 * Service contract for action lookups, adding nothing beyond ILookupService.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface IActionLookupService extends ILookupService {
}
