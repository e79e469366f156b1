/*
 * Builds row-level access conditions in the QL query language for one persistence entity type.
 * Default permission names for select, update and delete come from the simple names of the
 * permission classes given to the constructor. createConstraintOnPrimaryKey applies the subclass
 * condition from createImpl directly to a caller-supplied alias of the entity table and derives
 * the key attribute from that alias. createConstraintOnForeignKey instead wraps createImpl in an
 * exists check over an inner alias of the entity table, joined on the foreign key. In both paths a
 * null permission name is replaced by the default for the access type.
 */
package com.drasavo.crm.server.core.domain;

import java.security.Permission;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;

public abstract class AbstractRowLevelConstraint implements IRowLevelConstraint {

  private final Class<? extends IPersistenceEntity<?>> m_entityType;
  private final String m_selectLevelPermission;
  private final String m_updateLevelPermission;
  private final String m_deleteLevelPermission;

  protected AbstractRowLevelConstraint(Class<? extends IPersistenceEntity<?>> entityType, Class<? extends Permission> selectLevelPermission, Class<? extends Permission> updateLevelPermission, Class<? extends Permission> deleteLevelPermission) {
    m_entityType = entityType;
    // Only the simple class name is kept. A null class leaves the default null, so that access
    // type gets a null permission name unless the caller passes one.
    m_selectLevelPermission = selectLevelPermission != null ? selectLevelPermission.getSimpleName() : null;
    m_updateLevelPermission = updateLevelPermission != null ? updateLevelPermission.getSimpleName() : null;
    m_deleteLevelPermission = deleteLevelPermission != null ? deleteLevelPermission.getSimpleName() : null;
  }

  protected Class<? extends IPersistenceEntity<?>> getEntityType() {
    return m_entityType;
  }

  @Override
  public QL.ICondition createConstraintOnForeignKey(RowLevelAccessType accessType, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
    // The key attribute is required because createWrappedImpl uses it both to join the inner table
    // and in the null-key comparison.
    if (keyAttribute == null) {
      throw new IllegalArgumentException("keyAttribute is null");
    }

    // get permission name from defaults
    if (permissionName == null) {
      // Access types other than SELECT, UPDATE and DELETE keep permissionName null.
      switch (accessType) {
        case SELECT:
          permissionName = m_selectLevelPermission;
          break;
        case UPDATE:
          permissionName = m_updateLevelPermission;
          break;
        case DELETE:
          permissionName = m_deleteLevelPermission;
          break;
        default:
          break;
      }
    }

    // alias
    String tableAlias = createInnerTableAlias();

    return createWrappedImpl(accessType, tableAlias, keyAttribute, partitionUidAttribute, permissionName);
  }

  @Override
  public QL.ICondition createConstraintOnPrimaryKey(RowLevelAccessType accessType, String tableAlias, CharSequence partitionUidAttribute, CharSequence permissionName) {
    if (tableAlias == null) {
      throw new IllegalArgumentException("tableAlias and keyAttribute are both null");
    }

    // get key attribute from table alias
    String keyAttribute = createTableKeyAttribute(tableAlias);

    // get permission name from defaults
    if (permissionName == null) {
      switch (accessType) {
        case SELECT:
          permissionName = m_selectLevelPermission;
          break;
        case UPDATE:
          permissionName = m_updateLevelPermission;
          break;
        case DELETE:
          permissionName = m_deleteLevelPermission;
          break;
        default:
          break;
      }
    }

    return createImpl(accessType, tableAlias, keyAttribute, partitionUidAttribute, permissionName);
  }

  /**
   * The alias is built from the uppercase letters of the entity's simple name, lowercased, between
   * "x_" and "__". For example, "ContactLink" gives "x_cl__". Lowercase letters and digits are
   * dropped, so a name with no uppercase letters yields "x___".
   */
  protected String createInnerTableAlias() {
    StringBuilder buf = new StringBuilder();
    buf.append("x_");
    for (char ch : getEntityType().getSimpleName().toCharArray()) {
      if (Character.isUpperCase(ch)) {
        buf.append(Character.toLowerCase(ch));
      }
    }
    buf.append("__");
    return buf.toString();
  }

  protected String createTableKeyAttribute(CharSequence tableAlias) {
    // Entities that extend AbstractPersistenceEntityWithCompositeKey are matched on their
    // compositeKey attribute; all others are matched on key.
    return AbstractPersistenceEntityWithCompositeKey.class.isAssignableFrom(m_entityType) ? tableAlias + ".compositeKey" : tableAlias + ".key";
  }

  protected abstract QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName);

  /**
   * The outer part must not perform actual query on entity data in order to be safe for all possible grammars. An example of simple filtering condition would
   * be:
   * 
   * <pre>
   * <code>
   * return and(
   *    eq(partitionUidAttribute, PartitionUid.get()),
   *    ge(CoreAccess.key().getLevelAttribute(userType, permissionName), (Integer) RowLevelPermissionLevel.LEVEL_X.ordinal()));
   * </code>
   * </pre>
   */
  protected QL.ICondition createWrappedImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
    // The condition is an exists over the entity table under tableAlias, where the table key
    // equals keyAttribute and the createImpl condition holds. It is unioned (union all) with a
    // select of 1 from BsiDual restricted to keyAttribute equal to QL.NULL_KEY, so the exists also
    // holds when the foreign key is the null key, whatever createImpl returns.
    String tableKeyAttribute = createTableKeyAttribute(tableAlias);
    return QL.existsInTable(
            QL.as(m_entityType.getSimpleName(), tableAlias))
        .where(QL.eq(tableKeyAttribute, keyAttribute), createImpl(accessType, tableAlias, keyAttribute, partitionUidAttribute, permissionName))
        .unionAllSelect("1")
        .from("BsiDual")
        .where(QL.eq(keyAttribute, QL.NULL_KEY));
  }
}
