/*
 * Service contract that EmployeeLookupCall names; it adds nothing to ILookupService.
 */
package com.drasavo.crm.shared.core.employee;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface IEmployeeLookupService extends ILookupService {

}
