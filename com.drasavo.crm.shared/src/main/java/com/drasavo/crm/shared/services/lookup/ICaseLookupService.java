/*
 * Service contract for case lookups with only the inherited lookup methods.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface ICaseLookupService extends ILookupService{
}
