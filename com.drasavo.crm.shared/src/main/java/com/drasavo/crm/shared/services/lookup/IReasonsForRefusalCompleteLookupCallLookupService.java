/*
 * Declares a lookup service contract that inherits everything from ILookupService.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface IReasonsForRefusalCompleteLookupCallLookupService extends ILookupService {
}
