/*
 * Lookup service contract with no members beyond those of ILookupService.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface IRelatedProcessesLookupService extends ILookupService {
}
