/*
 * JPA entity mapping rows of BSI_UC_ROLE_PERMISSION, each pairing a role with a permission name
 * and a permission level. Role and permission name form the composite key. Their own getters read
 * from that key, and their columns are mapped read-only so that only the key writes them. Property
 * values live in the base class store via getPropertyImpl and setPropertyImpl. The static find
 * builds an SQL92 query from optional filters using the names in BsiUcRolePermission_.
 */
package com.drasavo.crm.server.core.user.role;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.role.UcRolePermissionKey;

import java.util.Collections;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

@Table(name = "BSI_UC_ROLE_PERMISSION")
@MetaFinders(
    @MetaFinder(name = "find", propertyNames = {"roleUid", "permissionName"})
    )
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiUcRolePermission extends AbstractPersistenceEntityWithCompositeKey<UcRolePermissionKey> implements IBsiUcRolePermission {

  private static final long serialVersionUID = 1L;

  @Id
  @Columns(
      columns = {
          @Column(name = "ROLE_UID", nullable = false),
          @Column(name = "PERMISSION_NAME", nullable = false, length = 250),
      }
      )
  @Override
  public UcRolePermissionKey getCompositeKey() {
    return (UcRolePermissionKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(UcRolePermissionKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  @Column(name = "PERMISSION_NAME", nullable = false, length = 250, insertable = false, updatable = false)
  @Override
  public String getPermissionName() {
    // Derived from the composite key, so this returns null until a key has been set.
    return getCompositeKey() != null ? getCompositeKey().getPermissionName() : null;
  }

  @SuppressWarnings("unused")
  private void setPermissionName(String permissionName) {
    // do not implement this because the value is in the inner persistent object
  }

  @Type(type = "Uid_81726")
  @Column(name = "ROLE_UID", nullable = false, insertable = false, updatable = false)
  @Override
  public Uid getRoleUid() {
    return getCompositeKey() != null ? getCompositeKey().getRoleUid() : null;
  }

  @SuppressWarnings("unused")
  private void setRoleUid(Uid roleUid) {
    // do not implement this because the value is in the inner persistent object
  }

  @Column(name = "PERMISSION_LEVEL", nullable = false, precision = 19, scale = 0)
  @Override
  public long getPermissionLevel() {
    Long value = (Long) getPropertyImpl("permissionLevel");
    // A property that was never set reads as 0 instead of failing when null is unboxed.
    return value != null ? value.longValue() : 0L;
  }

  @Override
  public void setPermissionLevel(long permissionLevel) {
    setPropertyImpl("permissionLevel", permissionLevel);
  }

  @Column(name = "VERSION_ID", nullable = false)
  @Override
  public long getVersionId() {
    Long value = (Long) getPropertyImpl("versionId");
    return value != null ? value.longValue() : 0L;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  // Both filters are optional, but at least one is required. With both null the method returns an
  // empty list without querying, rather than every row.
  public static List<BsiUcRolePermission> find(Uid roleUidFilter, String permissionNameFilter) {
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*")).from(BsiUcRolePermission_.TABLE).toContribution();
    // Each non-null filter adds an equality condition with its value bound as a parameter. When
    // both are given, both conditions are added.
    if (roleUidFilter != null) {
      contrib.where(QL.eq(BsiUcRolePermission_.roleUid, binds.setUid(roleUidFilter)));
    }
    if (permissionNameFilter != null) {
      contrib.where(QL.eq(BsiUcRolePermission_.permissionName, binds.setString(permissionNameFilter)));
    }
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    // Binds the collected parameters to a native SQL92 query whose rows are mapped back to this
    // entity type.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiUcRolePermission.class, contrib.toString())).list();
  }

}
