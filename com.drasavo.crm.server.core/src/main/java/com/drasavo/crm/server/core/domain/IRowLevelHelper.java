package com.drasavo.crm.server.core.domain;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;

/**
 * Helper methods to create row level restriction conditions.
 */
public interface IRowLevelHelper {

  /**
   * @param accessLevel
   * @param typeClass
   *          entity
   * @param alias
   *          this
   * @param joinGroup
   *          join group
   * @return the where-restrictions of the plugged row-level-constraint in the database.
   */
  QL.ICondition dynamicItemRowLevelConstraint(RowLevelAccessType accessLevel, Class<? extends IPersistenceEntity<?>> typeClass, CharSequence alias, CharSequence joinGroup);

  /**
   * @return the where-restrictions of the user-partition in the database.
   */
  QL.ICondition userPartitionCondition(CharSequence alias);

  /**
   * @return the permission condition
   */
  QL.ICondition hasPermission(CharSequence permissionLevel, CharSequence permissionDefUid);

  /**
   * @return the permission level by partition
   */
  CharSequence permissionLevelByPartitionUid(CharSequence permissionDefUid, CharSequence userId);

  /**
   * @return the permission level by company
   */
  CharSequence permissionLevelByCompanyKey(CharSequence permissionDefUid, CharSequence userId, CharSequence partitionDefUid);

  /**
   * @return the permission level by person
   */
  CharSequence permissionLevelByPersonKey(CharSequence permissionDefUid, CharSequence userId, CharSequence partitionDefUid);

  /**
   * @return the permission level by user
   */
  CharSequence permissionLevelByUserKey(CharSequence primaryColumnName, CharSequence userId, CharSequence applicationId);

  /**
   * @param alias
   *          this
   * @return Creates a condition to represent all business rows of an org unit
   */
  QL.ICondition ownBusinessCondition(CharSequence alias);

  /**
   * @param alias
   *          this
   * @return creates a condition to represent all own company rows
   */
  QL.ICondition ownCompanyCondition(CharSequence alias);

  /**
   * @param alias
   *          this
   * @return creates a condition to represent all own person rows
   */
  QL.ICondition ownPersonCondition(CharSequence alias);

  /**
   * @param alias
   *          this
   * @return creates a condition to represent all rows on which an advisor has rights
   */
  QL.ICondition ownAdvisorUserCondition(CharSequence alias, CharSequence userId, int rootLevel);

  /**
   * @param alias
   *          this
   * @return creates a condition to represent all own user rows
   */
  QL.ICondition ownUserCondition(CharSequence alias);

  /**
   * @param alias
   *          this
   * @return creates a condition to represent all own sharing items
   */
  QL.ICondition ownSharingItemsCondition(CharSequence alias);

}
