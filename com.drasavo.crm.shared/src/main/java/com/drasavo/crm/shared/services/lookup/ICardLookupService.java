/*
 * Service contract for card lookups with only the inherited lookup methods.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface ICardLookupService extends ILookupService {
}
