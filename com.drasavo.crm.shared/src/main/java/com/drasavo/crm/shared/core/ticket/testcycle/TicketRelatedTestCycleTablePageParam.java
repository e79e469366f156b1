/*
 * Ticket-related testcycle page parameter; it carries no fields beyond its base class.
 */
package com.drasavo.crm.shared.core.ticket.testcycle;


public class TicketRelatedTestCycleTablePageParam extends AbstractTestcycleTablePageParam {
  private static final long serialVersionUID = 1L;
}
