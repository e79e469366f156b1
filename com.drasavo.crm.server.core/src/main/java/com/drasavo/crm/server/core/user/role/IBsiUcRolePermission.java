/*
 * Metadata interface describing the role permission entity: its table, discriminator, composite
 * key, column mappings and the find finder. The MetaEntity annotation names the base class, the
 * JPA wrapper and the binds class for the entity implementation. BsiUcRolePermission repeats these
 * mappings and implements this interface.
 */
package com.drasavo.crm.server.core.user.role;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.role.UcRolePermissionKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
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
@MetaEntity(
    superClass = AbstractPersistenceEntityWithCompositeKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class)
public interface IBsiUcRolePermission extends IPersistenceEntity<UcRolePermissionKey> {

  // The composite key holds ROLE_UID and PERMISSION_NAME and is the only writable mapping of both
  // columns.
  @Id
  @Columns(
      columns = {
          @Column(name = "ROLE_UID", nullable = false),
          @Column(name = "PERMISSION_NAME", nullable = false, length = 250),
      }
      )
  UcRolePermissionKey getCompositeKey();

  void setCompositeKey(UcRolePermissionKey compositeKey);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // Role uid and permission name map key columns a second time, so JPA requires them to be neither
  // insertable nor updatable. This lets queries use them by property name.
  @Type(type = "Uid_81726")
  @Column(name = "ROLE_UID", nullable = false, insertable = false, updatable = false)
  Uid getRoleUid();

  @Column(name = "PERMISSION_NAME", nullable = false, length = 250, insertable = false, updatable = false)
  String getPermissionName();

  @Column(name = "PERMISSION_LEVEL", nullable = false, precision = 19, scale = 0)
  long getPermissionLevel();

  void setPermissionLevel(long permissionLevel);

}
