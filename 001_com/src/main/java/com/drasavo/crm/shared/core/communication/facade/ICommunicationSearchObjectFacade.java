package com.drasavo.crm.shared.core.communication.facade;

public interface ICommunicationSearchObjectFacade {
  Object setSearchUserKey(UserKey userKey);
}
