/*
 * Joins the shared task domain contract and the server domain contract into one server-side type.
 */
package com.drasavo.crm.server.core.task;

import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.shared.core.task.ITaskDomain;

public interface ITaskServerDomain extends ITaskDomain, IServerDomain {

}
