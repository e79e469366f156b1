/*
 * Empty serializable parameter for the by-business ticket report page.
 */
package com.drasavo.crm.shared.core.ticket;

import java.io.Serializable;

public class TicketReportByBusinessTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
}
