package com.drasavo.crm.shared.core.communication.facade;

public interface ICommunicationSearchObjectFacade {
  void setSearchUserKey(UserKey searchUserKey);
}
