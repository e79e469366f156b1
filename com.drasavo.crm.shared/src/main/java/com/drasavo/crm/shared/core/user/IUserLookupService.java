/*
 * Lookup service contract for users that adds no methods to ILookupService.
 */
package com.drasavo.crm.shared.core.user;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface IUserLookupService extends ILookupService {

}
