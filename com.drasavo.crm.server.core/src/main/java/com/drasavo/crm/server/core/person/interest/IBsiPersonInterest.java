/*
 * Maps one interest assigned to a person onto a row of BSI_PERSON_INTEREST, keyed by person and
 * interest. The row also carries a quantity and an address. Standard JPA annotations describe
 * columns and inheritance, while the Scout meta annotations name the entity superclass, the joins
 * and a finder over person and interest.
 */
package com.drasavo.crm.server.core.person.interest;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.address.IBsiAddress;
import com.drasavo.crm.server.core.configuration.code.IBsiUc;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.person.interest.PersonInterestKey;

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
 * INTEREST_UID gets its own index, and it joins to the UC_UID column of IBsiUc. All entities share
 * one table, and rows of this type carry discriminator 0 in DTYPE. The address and code joins
 * declare no reverse join.
 */
@Table(name = "BSI_PERSON_INTEREST")
@DatabaseIndexes(indexes = @DatabaseIndex(name = "BSI_PERSON_INTERESTX1", columnNames = "INTEREST_UID"))
@MetaJoins(manyToOne = {
    @MetaManyToOne(fromColumn = "ADDRESS_NR", toColumn = "ADDRESS_NR", toEntity = IBsiAddress.class, property = "joinAddress", requiresReverseJoin = false),
    @MetaManyToOne(fromColumn = "PERSON_NR", toColumn = "PERSON_NR", toEntity = IBsiPerson.class, property = "joinPerson"),
    @MetaManyToOne(fromColumn = "INTEREST_UID", toColumn = "UC_UID", toEntity = IBsiUc.class, property = "joinUc", requiresReverseJoin = false)
}, oneToMany = {})
@MetaFinders(
    @MetaFinder(name = "find", propertyNames = {
        "personKey",
        "interestUid"
    })
)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class , jpaWrapperClass = JPA.class , bindsClass = CoreBinds.class)
public interface IBsiPersonInterest extends IPersistenceEntity<PersonInterestKey>{

  // PERSON_NR and INTEREST_UID together form the primary key, so a person can hold each interest
  // only once.
  @Id
  @Columns(columns = {
      @Column(name = "PERSON_NR", nullable = false),
      @Column(name = "INTEREST_UID", nullable = false)
  })
  PersonInterestKey getCompositeKey();

  void setVersionId(long value);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // This maps the same column as the key but is read-only, because insertable and updatable are
  // false. To change the person, replace the composite key through setCompositeKey.
  @Column(name = "PERSON_NR", nullable = false, insertable = false, updatable = false)
  PersonKey getPersonKey();

  // Like personKey, this is a read-only view of a key column. It is converted through the named
  // Hibernate type.
  @Type(type = "Uid_71081")
  @Column(name = "INTEREST_UID", nullable = false, insertable = false, updatable = false)
  Uid getInterestUid();

  // The column is nullable and whole-numbered (scale 0), so a missing quantity stays null rather
  // than zero.
  @Column(name = "QUANTITY", precision = 19 , scale = 0)
  Integer getQuantity();

  void setCompositeKey(PersonInterestKey key);

  void setQuantity(Integer value);

  // The column is declared not nullable, so an address must be set before the row is written.
  @Column(name = "ADDRESS_NR", nullable = false)
  AddressKey getAddressKey();

  void setAddressKey(AddressKey value);
}
