/*
 * Parameter for the ticket phase code form; it adds nothing to CodeFormParam.
 */
package com.drasavo.crm.shared.core.ticket;

import com.drasavo.crm.shared.core.configuration.code.CodeFormParam;

public class TicketPhaseCodeFormParam extends CodeFormParam {
  private static final long serialVersionUID = 1L;
}
