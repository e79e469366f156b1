/*
 * Parameter object for a ticket-related testcase table page; it adds no state to
 * AbstractTestcaseTablePageParam, so only its type tells it apart.
 */
package com.drasavo.crm.shared.core.ticket.testcase;


public class TicketRelatedTestcaseTablePageParam extends AbstractTestcaseTablePageParam {
  private static final long serialVersionUID = 1L;
}
