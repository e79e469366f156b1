package com.drasavo.crm.server.core.domain;

import java.util.Map;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;

/**
 * Contributes row-level-constraints of dynamic items to the where clauses of database retrievals.
 *
 * @see IRowLevelHelper#dynamicItemRowLevelConstraint
 */
public interface IRowLevelDynamicItemContribution {

  /**
   * creates and saves in conditions the where-restrictions using an access level for an specific entity and join group
   */
  void collectRowLevelDynamicItemContributors(RowLevelAccessType accessLevel, Class<? extends IPersistenceEntity<?>> entityType, CharSequence alias, CharSequence joinGroup, Map<Integer, QL.ICondition> conditions);

}
