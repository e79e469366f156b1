/*
 * Lookup service type that adds no methods to Scout's ILookupService.
 */
package com.drasavo.crm.shared.core.process;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface IForwardByPhoneLookupService extends ILookupService {
}
