/*
 * Empty serializable parameter for the ticket report table page.
 */
package com.drasavo.crm.shared.core.ticket;

import java.io.Serializable;

public class TicketReportTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
}
