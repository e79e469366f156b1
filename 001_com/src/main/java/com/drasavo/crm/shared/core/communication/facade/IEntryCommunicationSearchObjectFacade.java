package com.drasavo.crm.shared.core.communication.facade;

public interface IEntryCommunicationSearchObjectFacade {
  Boolean getAllEntryCommunicationsOfMyServiceLines();

  Object getEntryCommunicationStatus();

  Object getResponsibleTeam();

  Object getResponsibleUser();

  Object getServiceLine();
}
