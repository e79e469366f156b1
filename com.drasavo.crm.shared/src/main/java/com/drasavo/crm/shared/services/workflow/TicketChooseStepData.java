/*
 * Ticket search step that takes person and project numbers as Long inputs and outputs one TICKET
 * number, using definition number 10027 and the localized "FindTicket" text.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class TicketChooseStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public static final int DEFINITION_NR = 10027;

  public TicketChooseStepData() {
    super(new BsiCrmEntity[]{BsiCrmEntity.PERSON, BsiCrmEntity.PROJECT},
        new BsiCrmEntity[]{BsiCrmEntity.TICKET},
        new Class[]{Long.class, Long.class},
        new Class[]{Long.class});
    setDefinitionNr(DEFINITION_NR);
    setDefinitionText(Texts.get("FindTicket"));
  }

}
