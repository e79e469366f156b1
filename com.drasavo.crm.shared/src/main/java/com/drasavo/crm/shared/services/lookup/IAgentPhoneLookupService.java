/*
 * Service contract for agent phone lookups with only the inherited methods.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface IAgentPhoneLookupService extends ILookupService {
}
