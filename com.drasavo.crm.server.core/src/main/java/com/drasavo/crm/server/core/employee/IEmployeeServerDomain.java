/*
 * Joins the shared employee domain and the server domain into one type, adding no members.
 */
package com.drasavo.crm.server.core.employee;

import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.shared.core.employee.IEmployeeDomain;

public interface IEmployeeServerDomain extends IEmployeeDomain, IServerDomain {
}
