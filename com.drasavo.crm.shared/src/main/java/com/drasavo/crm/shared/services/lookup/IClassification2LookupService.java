/*
 * Service contract for Classification2 lookups, adding no methods to ILookupService.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface IClassification2LookupService extends ILookupService {
}
