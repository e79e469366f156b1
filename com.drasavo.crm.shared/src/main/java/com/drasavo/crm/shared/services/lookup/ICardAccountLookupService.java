/*
 * Service contract for card account lookups with only the inherited methods.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface ICardAccountLookupService extends ILookupService {
}
