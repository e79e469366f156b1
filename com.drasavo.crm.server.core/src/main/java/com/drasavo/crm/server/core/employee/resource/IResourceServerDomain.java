/*
 * Marker type that joins the shared resource domain with the server domain and adds no members.
 */
package com.drasavo.crm.server.core.employee.resource;

import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.shared.core.employee.resource.IResourceDomain;

public interface IResourceServerDomain extends IResourceDomain, IServerDomain {

}
