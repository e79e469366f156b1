/*
 * Maps the BSI_USER_READ table as a persistence entity keyed by user and item. The composite key
 * spans USER_NR and the two item columns, and separate read-only getters return the same columns
 * as a typed UserKey and an IDomainRootKey. The meta annotations declare joins from USER_NR to
 * persons and users and a finder over both key parts. Rows are stored in one table under
 * discriminator value 0.
 */
package com.drasavo.crm.server.core.user;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.UserReadKey;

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
 * USER_NR is joined twice, to IBsiPerson as joinPerson and to IBsiUser as joinUser, so one column
 * serves both lookups. The extra index on the item columns serves queries that filter by item
 * without naming a user.
 */
@MetaEntity( //
    jpaWrapperClass = JPA.class, //
    bindsClass = CoreBinds.class, //
    superClass = AbstractPersistenceEntityWithCompositeKey.class //
)
@Table(name = "BSI_USER_READ")
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER) //
@DiscriminatorValue("0") //
@Inheritance(strategy = InheritanceType.SINGLE_TABLE) //
@DatabaseIndexes(indexes = { //
    @DatabaseIndex(name = "BSI_USER_READX1", columnNames = { "ITEM_TYPE_ID", "ITEM_KEY0_NR" //
    }) //
}) //
@MetaJoins( //
    manyToOne = { //
        @MetaManyToOne( //
            fromColumn = "USER_NR", //
            toEntity = IBsiPerson.class, //
            toColumn = "PERSON_NR", //
            requiresReverseJoin = false, //
            property = "joinPerson" //
        ), //
        @MetaManyToOne( //
            fromColumn = "USER_NR", //
            toEntity = IBsiUser.class, //
            toColumn = "USER_NR", //
            property = "joinUser" //
        ), //
    }, //
    oneToMany = { //
    } //
) //
@MetaFinders({ //
    // The finder takes userKey and itemKey, which together cover every key column, so it matches
    // at most one row.
    @MetaFinder(name = "find", propertyNames = { "userKey", "itemKey" //
    }) //
}) //
public interface IBsiUserRead extends IPersistenceEntity<UserReadKey> {
  /*
   * special properties
   */
  @Id //
  @Columns(columns = { //
      @Column(name = "USER_NR", nullable = false, insertable = true, updatable = true), //
      @Column(name = "ITEM_TYPE_ID", nullable = false, insertable = true, updatable = true), //
      @Column(name = "ITEM_KEY0_NR", nullable = false, insertable = true, updatable = true) //
  }) //
  public UserReadKey getCompositeKey();
  
  // Key columns can only be written through the key. The userKey and itemKey getters map the same
  // columns with insertable and updatable set to false, because JPA needs exactly one writable
  // mapping per column. To change the user or the item, set a new UserReadKey.
  public void setCompositeKey(UserReadKey key);
  
  // VERSION_ID is mapped as a primitive long, so this non-null column never receives null from
  // this property.
  @Column(name = "VERSION_ID", nullable = false, insertable = true, updatable = true)
  public long getVersionId();
  
  public void setVersionId(long value);
  
  /*
   * master properties
   */
  @Column(name = "USER_NR", nullable = false, insertable = false, updatable = false) //
  public UserKey getUserKey();
  
  /*
   * detail properties
   */
  @Columns(columns = { //
      @Column(name = "ITEM_TYPE_ID", nullable = false, insertable = false, updatable = false), //
      @Column(name = "ITEM_KEY0_NR", nullable = false, insertable = false, updatable = false) //
  }) //
  @Type(type = "DynamicDomainRootKey") //
  @ColumnPropertyNames({ "typeId", "key0" //
  }) //
  public IDomainRootKey getItemKey();
  
}
