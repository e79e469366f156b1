/*
 * Maps the table that assigns persons to partitions, one row per pair of person number and
 * partition Uid. The pair is the composite key, and each half is also readable on its own. A
 * many-to-one join reaches the person entity without requiring a reverse join, and a finder works
 * by person key and partition Uid.
 */
package com.drasavo.crm.server.core.person;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.person.PersonPartitionKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

@Table(name = "BSI_PERSON_PARTITION")
@MetaJoins(
    manyToOne = {
      @MetaManyToOne(
          property = "joinPerson",
          fromColumn = "PERSON_NR",
          toEntity = IBsiPerson.class,
          toColumn = "PERSON_NR",
          requiresReverseJoin = false)
    },
    oneToMany = {
    })
@MetaFinders(@MetaFinder(
    name = "find",
    propertyNames = {
      "personKey",
      "partitionUid"
    }))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(
    superClass = org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey.class,
    jpaWrapperClass = com.drasavo.crm.server.core.persistence.JPA.class,
    bindsClass = com.drasavo.crm.server.core.persistence.CoreBinds.class)
public interface IBsiPersonPartition extends org.eclipse.scout.rt.persistence.IPersistenceEntity<PersonPartitionKey> {

  // A person may sit in several partitions, but each pair of person and partition appears once
  // because together they form the key. Both columns are written only through this key.
  @Id
  @Columns(columns = {
                      @Column(
                          name = "PERSON_NR",
                          insertable = true,
                          updatable = true,
                          nullable = false),
                      @Column(
                          name = "PARTITION_UID",
                          insertable = true,
                          updatable = true,
                          nullable = false)})
  PersonPartitionKey getCompositeKey();

  void setCompositeKey(PersonPartitionKey key);

  // VERSION_ID is a non-null, writable long with no @Version annotation in this mapping.
  void setVersionId(long versionId);

  @Column(
      name = "VERSION_ID",
      insertable = true,
      updatable = true,
      nullable = false)
  long getVersionId();

  // Read-only mirror of PERSON_NR, which is also the source column of the joinPerson join.
  @Column(
      name = "PERSON_NR",
      insertable = false,
      updatable = false,
      nullable = false)
  PersonKey getPersonKey();

  // The named Hibernate type converts PARTITION_UID to a Uid. The column is read-only here and
  // mirrors the key.
  @Type(type = "Uid_71063")
  @Column(
      name = "PARTITION_UID",
      insertable = false,
      updatable = false,
      nullable = false)
  Uid getPartitionUid();
}
