/*
 * Service contract for attach-below lookups with only the inherited lookup methods.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface IAttachBelowLookupService extends ILookupService {
}
