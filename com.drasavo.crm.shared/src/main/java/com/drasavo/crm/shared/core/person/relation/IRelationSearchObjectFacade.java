package com.drasavo.crm.shared.core.person.relation;

import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Search criteria of relations. A null from isActive means no filter on the active state.
 */
public interface IRelationSearchObjectFacade {
  String getName();

  Uid[] getRoleUids();

  /**
   * @return the active filter, null for none
   */
  Boolean isActive();
}
