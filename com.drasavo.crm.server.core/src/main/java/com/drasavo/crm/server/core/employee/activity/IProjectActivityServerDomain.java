/*
 * Joins the shared project activity domain with the server domain type and adds no members.
 */
package com.drasavo.crm.server.core.employee.activity;

import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.shared.core.employee.activity.IProjectActivityDomain;

public interface IProjectActivityServerDomain extends IProjectActivityDomain, IServerDomain {

}
