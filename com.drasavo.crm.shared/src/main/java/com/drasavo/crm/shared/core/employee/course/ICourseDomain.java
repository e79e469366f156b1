/*
 * Marker interface for the course domain, adding nothing to IDomain.
 */
package com.drasavo.crm.shared.core.employee.course;

import com.drasavo.crm.shared.core.domain.IDomain;

public interface ICourseDomain extends IDomain {
}
