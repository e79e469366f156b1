package com.drasavo.crm.shared.core.ticket;

public class TicketDomainSupport {
}
