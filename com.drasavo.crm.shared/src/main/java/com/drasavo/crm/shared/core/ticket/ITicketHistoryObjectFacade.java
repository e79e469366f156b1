/*
 * Typed access to a ticket history record: it exposes the history key and setters for the ticket
 * state a history entry holds, such as phase, person in charge, classification, sprint, priority,
 * story points, estimates and business.
 */
package com.drasavo.crm.shared.core.ticket;

import java.math.BigDecimal;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.business.BusinessKey;

public interface ITicketHistoryObjectFacade {
  /**
   * The only read accessor here; every other member is a setter.
   */
  TicketHistoryKey getTicketHistoryKey();

  void setTicketKey(TicketKey ticketKey);

  void setPhaseUid(Uid phaseUid);

  void setInChargeOfPersonKey(PersonKey inChargeOfPersonKey);

  void setComment(String arg);

  void setClassificationUid(Uid classificationUid);

  void setSprint(Long sprint);

  void setPriority(Long priority);

  void setStoryPoints(Uid storyPoints);

  void setEffortEstimation(BigDecimal effortEstimation);

  void setCostEstimation(BigDecimal costEstimation);

  void setBusinessKey(BusinessKey businessKey);
}
