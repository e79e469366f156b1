/*
 * Ticket creation step with person and project numbers as Long inputs and one TICKET output, the
 * same layout as TicketChooseStepData, under definition number 10018 and "NewTicket".
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class TicketCreateStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public static final int DEFINITION_NR = 10018;

  public TicketCreateStepData() {
    super(new BsiCrmEntity[]{BsiCrmEntity.PERSON, BsiCrmEntity.PROJECT},
        new BsiCrmEntity[]{BsiCrmEntity.TICKET},
        new Class[]{Long.class, Long.class},
        new Class[]{Long.class});
    setDefinitionNr(DEFINITION_NR);
    setDefinitionText(Texts.get("NewTicket"));
  }
}
