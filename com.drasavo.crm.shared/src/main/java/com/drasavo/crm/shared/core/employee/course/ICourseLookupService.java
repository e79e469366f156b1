/*
 * Lookup service type named by CourseLookupCall. It declares no methods of its own.
 */
package com.drasavo.crm.shared.core.employee.course;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface ICourseLookupService extends ILookupService {

}
