/*
 * Maps table BSI_USER_LIST, in which each row links a user, stored in ITEM_NR, to one attribute
 * value of one attribute. The interface also implements the generic IBsiList contract with
 * UserKey, BsiUser and UserListKey, which is why the attribute getters carry @Override. The owner
 * column is ITEM_NR rather than USER_NR, and IBsiUser's joinUserLists and the joinItem join here
 * both match on it. The finder find looks up rows by item, attribute and value.
 */
package com.drasavo.crm.server.core.user;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.configuration.attribute.IBsiList;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.UserListKey;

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

/**
 * ATTRIBUTE_UID and ATTRIBUTE_VALUE_NR each get their own index. ITEM_NR has none of its own here
 * and appears only as the first column of the primary key.
 */
@Table(name = "BSI_USER_LIST")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_USER_LISTX1", columnNames = {"ATTRIBUTE_UID"}),
    @DatabaseIndex(name = "BSI_USER_LISTX2", columnNames = {"ATTRIBUTE_VALUE_NR"})
})
@MetaJoins(
    manyToOne = @MetaManyToOne(
        fromColumn = "ITEM_NR",
        toEntity = IBsiUser.class,
        toColumn = "USER_NR",
        property = "joinItem"
    ),
    oneToMany = {}
)
@MetaFinders(
    @MetaFinder(
        name = "find",
        propertyNames = {"itemKey", "attributeUid", "attributeValueKey"}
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
public interface IBsiUserList extends IPersistenceEntity<UserListKey>, IBsiList<UserKey, BsiUser, UserListKey> {

  // The key is the triple ITEM_NR, ATTRIBUTE_UID and ATTRIBUTE_VALUE_NR, so the same value can be
  // attached to a user only once per attribute, while several different values of one attribute
  // can coexist.
  @Id
  @Columns(columns = {
		  @Column(name = "ITEM_NR", nullable = false),
		  @Column(name = "ATTRIBUTE_UID", nullable = false),
		  @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false)
	  })
  UserListKey getCompositeKey();
  void setCompositeKey(UserListKey compositeKey);

  void setVersionId(long versionId);
  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // getItemKey is a read-only mirror of the first key column and holds the owning user's key.
  // There is no setter, so the user is changed only by replacing the composite key.
  @Column(name = "ITEM_NR", nullable = false, insertable = false, updatable = false)
  UserKey getItemKey();

  // getAttributeUid overrides the IBsiList getter and uses the Uid type name Uid_111996. It is
  // read-only like the other key mirrors.
  @Override
  @Type(type = "Uid_111996")
  @Column(name = "ATTRIBUTE_UID", nullable = false, insertable = false, updatable = false)
  Uid getAttributeUid();

  // getAttributeValueKey overrides the IBsiList getter and is typed AttributeValueKey. It reads
  // the third key column without being able to write it.
  @Override
  @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false, insertable = false, updatable = false)
  AttributeValueKey getAttributeValueKey();
}
