package com.drasavo.crm.shared.core.ticket;

import com.drasavo.crm.shared.core.business.BusinessKey;
public interface ITicketHistoryObjectFacade {
  TicketHistoryKey getTicketHistoryKey();

  void setTicketKey(TicketKey ticketKey);

  void setPhaseUid(Object arg);

  void setInChargeOfPersonKey(Object arg);

  void setComment(String arg);

  void setClassificationUid(Object arg);

  void setSprint(Object arg);

  void setPriority(Object arg);

  void setStoryPoints(Object arg);

  void setEffortEstimation(Object arg);

  void setCostEstimation(Object arg);

  void setBusinessKey(BusinessKey businessKey);
}
