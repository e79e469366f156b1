/*
 * Joins the shared communication domain contract with the server domain contract and adds no
 * members of its own.
 */
package com.drasavo.crm.server.core.communication;

import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.shared.core.communication.ICommunicationDomain;

public interface ICommunicationServerDomain extends ICommunicationDomain, IServerDomain {

}
