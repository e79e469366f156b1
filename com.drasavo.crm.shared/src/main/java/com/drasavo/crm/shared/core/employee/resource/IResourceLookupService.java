/*
 * Lookup service interface declaring no methods beyond those of ILookupService.
 */
package com.drasavo.crm.shared.core.employee.resource;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface IResourceLookupService extends ILookupService {

}
