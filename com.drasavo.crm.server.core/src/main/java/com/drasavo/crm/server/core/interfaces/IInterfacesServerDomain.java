/*
 * Marker type joining the shared interfaces domain and the server domain, with no members of its
 * own.
 */
package com.drasavo.crm.server.core.interfaces;

import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.shared.core.interfaces.IInterfacesDomain;

public interface IInterfacesServerDomain extends IInterfacesDomain, IServerDomain {

}
