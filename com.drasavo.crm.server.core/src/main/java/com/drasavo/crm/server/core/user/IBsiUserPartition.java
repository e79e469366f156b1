/*
 * Maps table BSI_USER_PARTITION, which holds one row for each pair of user and partition, and that
 * pair forms the composite key. The key columns are exposed again as read-only userKey and
 * partitionUid, which the finder find queries by. PARTITION_UID uses the same Uid type name,
 * Uid_71063, as IBsiUser.DEFAULT_PARTITION_UID and the ACL table. Joins lead to IBsiUser and,
 * through USER_NR, to IBsiPerson.
 */
package com.drasavo.crm.server.core.user;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.UserPartitionKey;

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

@Table(name = "BSI_USER_PARTITION")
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
        propertyNames = {"userKey", "partitionUid"}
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
public interface IBsiUserPartition extends IPersistenceEntity<UserPartitionKey> {

  // The key is the pair USER_NR and PARTITION_UID, so linking the same user to the same partition
  // a second time would repeat a primary key. The table has no other data column besides
  // VERSION_ID.
  @Id
  @Columns(columns = {
		  @Column(name = "USER_NR", nullable = false),
		  @Column(name = "PARTITION_UID", nullable = false)
	  })
  UserPartitionKey getCompositeKey();
  void setCompositeKey(UserPartitionKey compositeKey);

  // VERSION_ID is non-null and read as a primitive long, like the version column of the user
  // entity.
  void setVersionId(long versionId);
  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // getUserKey and getPartitionUid mirror the key columns read-only and have no setters, so moving
  // a row to another user or partition goes through setCompositeKey.
  @Column(name = "USER_NR", nullable = false, insertable = false, updatable = false)
  UserKey getUserKey();

  @Type(type = "Uid_71063")
  @Column(name = "PARTITION_UID", nullable = false, insertable = false, updatable = false)
  Uid getPartitionUid();
}
