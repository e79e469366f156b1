/*
 * Combines the shared ICourseDomain and the server-side IServerDomain into one type without adding
 * members.
 */
package com.drasavo.crm.server.core.employee.course;

import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.shared.core.employee.course.ICourseDomain;

public interface ICourseServerDomain extends ICourseDomain, IServerDomain {
}
