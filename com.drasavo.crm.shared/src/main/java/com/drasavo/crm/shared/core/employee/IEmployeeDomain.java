/*
 * Marker interface for the employee domain; it adds nothing to IDomain.
 */
package com.drasavo.crm.shared.core.employee;

import com.drasavo.crm.shared.core.domain.IDomain;

public interface IEmployeeDomain extends IDomain {
}
