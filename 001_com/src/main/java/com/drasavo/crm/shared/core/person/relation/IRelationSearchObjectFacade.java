package com.drasavo.crm.shared.core.person.relation;

import com.drasavo.crm.shared.core.configuration.code.Uid;

public interface IRelationSearchObjectFacade {
  String getName();

  Uid[] getRoleUids();

  boolean isActive();
}
