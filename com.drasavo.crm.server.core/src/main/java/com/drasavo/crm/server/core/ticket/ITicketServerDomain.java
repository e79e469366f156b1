/*
 * Combines the shared ticket domain contract with the server domain contract and adds no members.
 */
package com.drasavo.crm.server.core.ticket;

import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.shared.core.ticket.ITicketDomain;

public interface ITicketServerDomain extends ITicketDomain, IServerDomain {
}
