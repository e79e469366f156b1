/*
 * Ticket editing step with a single TICKET input of type Long, no outputs and a one-element
 * boolean array set to true. It uses definition number 10029 and the "EditTicket" text.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class TicketModifyStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public static final int DEFINITION_NR = 10029;

  public TicketModifyStepData() {
    super(new BsiCrmEntity[]{BsiCrmEntity.TICKET},
        null,
        new Class[]{Long.class},
        null,
        new boolean[]{true});
    setDefinitionNr(DEFINITION_NR);
    setDefinitionText(Texts.get("EditTicket"));
  }

}
