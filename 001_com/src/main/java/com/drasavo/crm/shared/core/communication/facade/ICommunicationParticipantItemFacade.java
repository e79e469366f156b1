package com.drasavo.crm.shared.core.communication.facade;

public interface ICommunicationParticipantItemFacade {
  Object getDistributor();

  Object getRole();
}
