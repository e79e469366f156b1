/*
 * Marks the distributor lookup service; it adds nothing to Scout's ILookupService.
 */
package com.drasavo.crm.shared.core.communication;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface IDistributorLookupService extends ILookupService {
}
