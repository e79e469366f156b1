/*
 * Joins the shared job domain and the server domain into one type and adds no members.
 */
package com.drasavo.crm.server.core.common.monitoring;

import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.shared.core.common.monitoring.IJobDomain;

public interface IJobServerDomain extends IJobDomain, IServerDomain {

}
