/*
 * Maps the BSI_GLOBAL_KEY_MERGE table as a persistence entity that records, for one domain item
 * key, a new item key together with a version number, the user who made the change and when it was
 * made. Both keys are composite domain root keys, each spread over a type id column and a key
 * number column through the DynamicDomainRootKey Hibernate type. The table uses single-table
 * inheritance with an integer DTYPE discriminator, and rows of this base type carry the value 0.
 */
package com.drasavo.crm.server.core.common;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.server.core.user.IBsiUser;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * Two many-to-one joins start from the same CHANGE_USER_NR column, one to the person's PERSON_NR
 * and one to the user's USER_NR, and that column is also indexed as BSI_GLOBAL_KEY_MERGEX2.
 */
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
@Table(name = "BSI_GLOBAL_KEY_MERGE")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_GLOBAL_KEY_MERGEX2",
        columnNames = {
            "CHANGE_USER_NR"
        })
})
@MetaJoins(manyToOne = {
    @MetaManyToOne(property = "joinChangePerson", toColumn = "PERSON_NR",
        toEntity = com.drasavo.crm.server.core.person.IBsiPerson.class,
        fromColumn = "CHANGE_USER_NR", requiresReverseJoin = false),
    @MetaManyToOne(property = "joinChangeUser", toColumn = "USER_NR",
        toEntity = IBsiUser.class,
        fromColumn = "CHANGE_USER_NR", requiresReverseJoin = false),
}, oneToMany = {})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
public interface IBsiGlobalKeyMerge extends IPersistenceEntity<IDomainRootKey> {

  // The item key is the primary key; its typeId and key0 parts go to ITEM_TYPE_ID and ITEM_KEY0_NR
  // in that order, and neither may be null.
  @Columns(columns = {
      @Column(name = "ITEM_TYPE_ID", nullable = false),
      @Column(name = "ITEM_KEY0_NR", nullable = false)
  })
  @ColumnPropertyNames({
      "typeId", "key0"
  })
  @Id
  @Type(type = "DynamicDomainRootKey")
  IDomainRootKey getItemKey();

  void setItemKey(IDomainRootKey key);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // The new key uses the same two-part mapping in the NEW_ columns and is not part of the id.
  @Columns(columns = {
      @Column(name = "NEW_ITEM_TYPE_ID", nullable = false),
      @Column(name = "NEW_ITEM_KEY0_NR", nullable = false)
  })
  @ColumnPropertyNames({
      "typeId", "key0"
  })
  @Type(type = "DynamicDomainRootKey")
  IDomainRootKey getNewItemKey();

  void setNewItemKey(IDomainRootKey key);

  // The change user column is required and is the source column of both joins declared on the
  // type.
  @Column(name = "CHANGE_USER_NR", nullable = false)
  UserKey getChangeUserKey();

  void setChangeUserKey(UserKey key);

  // The change timestamp is the only nullable column here, and it keeps the time of day, not just
  // the date.
  @Column(name = "EVT_CHANGE")
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtChange();

  void setEvtChange(Date changed);

}
