package com.drasavo.crm.shared.core.communication.facade;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;

public interface ICommunicationParticipantsObjectFacade {
  void addParticipant(PersonKey arg0, Uid arg1, boolean arg2);

  Object getParticipantForRoleUid(Uid arg0);

  Object getPerson();

  Object getResponsibleUser();

  Object setPerson(String s);

  Object setResponsibleUser(String s);
}
