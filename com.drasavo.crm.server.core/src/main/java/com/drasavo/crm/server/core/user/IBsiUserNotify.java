/*
 * Maps table BSI_USER_NOTIFY, in which each row ties a user to a domain item that is identified by
 * a type id and a single key number. The composite key covers the user, the item type and the item
 * key. getItemKey reads the two item columns back as one IDomainRootKey, and the finder find
 * searches by user and by that item key. Joins lead to IBsiUser and, through USER_NR, to
 * IBsiPerson.
 */
package com.drasavo.crm.server.core.user;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.UserNotifyKey;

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
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * The primary key begins with USER_NR, so lookups from the item side have only BSI_USER_NOTIFYX1
 * to use. That index lists ITEM_KEY0_NR before ITEM_TYPE_ID.
 */
@Table(name = "BSI_USER_NOTIFY")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_USER_NOTIFYX1", columnNames = {"ITEM_KEY0_NR", "ITEM_TYPE_ID"})
})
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
        propertyNames = {"userKey", "itemKey"}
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
public interface IBsiUserNotify extends IPersistenceEntity<UserNotifyKey> {

  // The key columns are ordered USER_NR, ITEM_TYPE_ID, ITEM_KEY0_NR, so each user has at most one
  // row per item.
  @Id
  @Columns(columns = {
		  @Column(name = "USER_NR", nullable = false),
		  @Column(name = "ITEM_TYPE_ID", nullable = false),
		  @Column(name = "ITEM_KEY0_NR", nullable = false)
	  })
  UserNotifyKey getCompositeKey();
  // setCompositeKey is the only writable path to all three key columns, because every other
  // mapping of them is marked not insertable and not updatable.
  void setCompositeKey(UserNotifyKey compositeKey);

  void setVersionId(long versionId);
  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // getUserKey is a read-only mirror of USER_NR. It is the userKey property that the find finder
  // and the joins rely on.
  @Column(name = "USER_NR", nullable = false, insertable = false, updatable = false)
  UserKey getUserKey();

  // The DynamicDomainRootKey type builds the item key from two columns. @ColumnPropertyNames pairs
  // the columns with properties by position, so typeId comes from ITEM_TYPE_ID and key0 from
  // ITEM_KEY0_NR. Reordering either list would swap which column feeds which property.
  @Type(type = "DynamicDomainRootKey")
  @Columns(columns = {
		  @Column(name = "ITEM_TYPE_ID", nullable = false, insertable = false, updatable = false),
		  @Column(name = "ITEM_KEY0_NR", nullable = false, insertable = false, updatable = false)
	  })
  @ColumnPropertyNames({"typeId", "key0"})
  IDomainRootKey getItemKey();
}
