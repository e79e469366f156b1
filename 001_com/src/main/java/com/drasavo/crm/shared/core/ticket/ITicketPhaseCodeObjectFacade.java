package com.drasavo.crm.shared.core.ticket;

public interface ITicketPhaseCodeObjectFacade {
  void setAssignableBusinessPhaseGroupKey(Object arg);

  void setResponsibleBusinessPhaseGroupKey(Object arg);
}
