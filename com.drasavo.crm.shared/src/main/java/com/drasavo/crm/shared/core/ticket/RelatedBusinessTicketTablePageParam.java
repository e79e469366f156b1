/*
 * Ticket table page parameter that declares no fields beyond those it inherits.
 */
package com.drasavo.crm.shared.core.ticket;


public class RelatedBusinessTicketTablePageParam extends AbstractTicketTablePageParam {
  private static final long serialVersionUID = 1L;
}
