/*
 * Service contract for case overview lookups, adding nothing to ILookupService.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface ICaseOverviewLookupService extends ILookupService{
}
