package com.drasavo.crm.server.core.domain;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;

/**
 * help to create the restrictions in the where clause using Level (Read,Write,Own)
 */
public interface IRowLevelConstraint {

  /**
   * create the where clause restrictions with foreignKey
   *
   * @param level
   *          Read/Write/Own
   * @param foreignKey
   *          column "this.k_somefk"
   * @param alias
   *          this=from alias, names can vary depending on target query structure
   * @param partitionDefUid
   *          the partitionDefUid
   */
  QL.ICondition createConstraintOnForeignKey(RowLevelAccessType level, CharSequence foreignKey, CharSequence alias, CharSequence partitionDefUid);

  /**
   * create the where clause restrictions with primarykey
   */
  QL.ICondition createConstraintOnPrimaryKey(RowLevelAccessType accessLevel, String primaryKey, CharSequence alias, CharSequence permissionDefUid);

}
