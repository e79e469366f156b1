/*
 * Maps table BSI_USER_ACL, which holds a numeric permission level for each user, partition and
 * permission name. The three key columns are mapped twice: once together as the writable composite
 * key, and once as read-only single properties. The finder find queries on those read-only
 * properties. Joins lead back to IBsiUser and, through the same USER_NR, to IBsiPerson.
 */
package com.drasavo.crm.server.core.user;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserAclKey;
import com.drasavo.crm.shared.core.user.UserKey;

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
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

@Table(name = "BSI_USER_ACL")
@MetaJoins(
    manyToOne = {
        @MetaManyToOne(
            fromColumn = "USER_NR",
            toEntity = IBsiPerson.class,
            toColumn = "PERSON_NR",
            property = "joinPerson",
            requiresReverseJoin = false
        ),
        @MetaManyToOne(
            fromColumn = "USER_NR",
            toEntity = IBsiUser.class,
            toColumn = "USER_NR",
            property = "joinUser"
        )
    },
    oneToMany = {}
)
@MetaFinders(
    @MetaFinder(
        name = "find",
        propertyNames = {"userKey", "partitionUid", "permissionName"}
    )
)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(
        superClass = AbstractPersistenceEntityWithCompositeKey.class,
        jpaWrapperClass = JPA.class,
        bindsClass = CoreBinds.class
    )
public interface IBsiUserAcl extends IPersistenceEntity<UserAclKey> {

  // The primary key spans USER_NR, PARTITION_UID and PERMISSION_NAME, so a given user can have at
  // most one level per permission name within a partition. The permission name is limited to 250
  // characters.
  @Id
  @Columns(columns = {
		  @Column(name = "USER_NR", nullable = false),
		  @Column(name = "PARTITION_UID", nullable = false),
		  @Column(name = "PERMISSION_NAME", nullable = false, length = 250) 
	  })
  UserAclKey getCompositeKey();
  void setCompositeKey(UserAclKey compositeKey);

  void setVersionId(long versionId);
  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // These key-column mirrors are marked not insertable and not updatable and have no setters, so
  // their values change only through setCompositeKey.
  @Column(name = "USER_NR", nullable = false, insertable = false, updatable = false)
  UserKey getUserKey();

  // PARTITION_UID uses the same Uid type name as IBsiUser.DEFAULT_PARTITION_UID.
  @Type(type = "Uid_71063")
  @Column(name = "PARTITION_UID", nullable = false, insertable = false, updatable = false)
  Uid getPartitionUid();

  @Column(name = "PERMISSION_NAME", nullable = false, insertable = false, updatable = false)
  String getPermissionName();

  // PERMISSION_LEVEL is non-null, with numeric precision 19, and read as a primitive long.
  @Column(name = "PERMISSION_LEVEL", nullable = false, precision = 19, scale = 0)
  long getPermissionLevel();
  void setPermissionLevel(long permissionLevel);
}
