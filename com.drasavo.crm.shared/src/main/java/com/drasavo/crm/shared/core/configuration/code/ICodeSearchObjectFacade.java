package com.drasavo.crm.shared.core.configuration.code;

public interface ICodeSearchObjectFacade {

  /**
   * @return the state filter, null for none
   */
  Boolean getState();

  /**
   * Pass null to search without a state filter.
   */
  void setState(Boolean state);

  String getName();

  void setName(String name);
}
