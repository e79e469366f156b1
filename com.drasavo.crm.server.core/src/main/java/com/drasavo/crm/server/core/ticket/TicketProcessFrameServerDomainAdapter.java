/*
 * Binds the generic process-frame server adapter to ticket keys and adds no behaviour of its own.
 */
package com.drasavo.crm.server.core.ticket;

import com.drasavo.crm.server.core.processframe.AbstractProcessFrameServerDomainAdapter;
import com.drasavo.crm.shared.core.ticket.TicketKey;

public class TicketProcessFrameServerDomainAdapter extends AbstractProcessFrameServerDomainAdapter<TicketKey> {

}
