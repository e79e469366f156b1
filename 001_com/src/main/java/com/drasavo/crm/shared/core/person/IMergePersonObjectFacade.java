package com.drasavo.crm.shared.core.person;

public interface IMergePersonObjectFacade {
  void setNewPersonKey(PersonKey arg0);

  void setOldPersonKey(PersonKey arg0);
}
