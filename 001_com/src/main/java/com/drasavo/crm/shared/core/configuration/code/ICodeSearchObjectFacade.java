package com.drasavo.crm.shared.core.configuration.code;

public interface ICodeSearchObjectFacade {

  boolean getState();

  void setState(boolean state);

  String getName();

  void setName(String name);
}
