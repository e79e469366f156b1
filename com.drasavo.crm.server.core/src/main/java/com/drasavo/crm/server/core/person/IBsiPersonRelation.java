/*
 * Maps the table linking a person to a relation record under a relation Uid, with each row holding
 * a person number, a relation number and a relation Uid. All three form the composite key and are
 * also readable singly. Three many-to-one joins lead from them to the person, the relation and the
 * IBsiUcRelation entity, and a finder works over the same three properties.
 */
package com.drasavo.crm.server.core.person;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.person.relation.IBsiRelation;
import com.drasavo.crm.server.core.person.relation.IBsiUcRelation;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.person.PersonRelationKey;
import com.drasavo.crm.shared.core.person.relation.RelationKey;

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

/**
 * The two-column index on RELATION_NR then RELATION_UID serves lookups by relation number alone or
 * by both columns. The second index covers lookups by RELATION_UID alone.
 */
@Table(name = "BSI_PERSON_RELATION")
@DatabaseIndexes(indexes = {
                            @DatabaseIndex(
                                name = "BSI_PERSON_RELATIONX1",
                                columnNames = {"RELATION_NR", "RELATION_UID"}), @DatabaseIndex(
                                name = "BSI_PERSON_RELATIONX2",
                                columnNames = {"RELATION_UID"})})
@MetaJoins(
    manyToOne = {
      @MetaManyToOne(
          property = "joinPerson",
          fromColumn = "PERSON_NR",
          toEntity = IBsiPerson.class,
          toColumn = "PERSON_NR"),
      @MetaManyToOne(
          property = "joinRelation",
          fromColumn = "RELATION_NR",
          toEntity = IBsiRelation.class,
          toColumn = "RELATION_NR"),
      @MetaManyToOne(
          property = "joinUcRelation",
          fromColumn = "RELATION_UID",
          toEntity = IBsiUcRelation.class,
          toColumn = "RELATION_UID")
    },
    oneToMany = {
    })
@MetaFinders(@MetaFinder(
    name = "find",
    propertyNames = {
      "personKey",
      "relationKey",
      "relationUid"
    }))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(
    superClass = org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey.class,
    jpaWrapperClass = com.drasavo.crm.server.core.persistence.JPA.class,
    bindsClass = com.drasavo.crm.server.core.persistence.CoreBinds.class)
public interface IBsiPersonRelation extends org.eclipse.scout.rt.persistence.IPersistenceEntity<PersonRelationKey> {

  // Since the key spans all three columns, one person may be in the same relation under two Uids,
  // for example rows (5, 20, A) and (5, 20, B). An exact repeat of a triple is a duplicate key.
  @Id
  @Columns(columns = {
                      @Column(
                          name = "PERSON_NR",
                          insertable = true,
                          updatable = true,
                          nullable = false),
                      @Column(
                          name = "RELATION_NR",
                          insertable = true,
                          updatable = true,
                          nullable = false),
                      @Column(
                          name = "RELATION_UID",
                          insertable = true,
                          updatable = true,
                          nullable = false)})
  PersonRelationKey getCompositeKey();

  void setCompositeKey(PersonRelationKey key);

  // VERSION_ID is a non-null, writable long with no @Version annotation in this mapping.
  void setVersionId(long versionId);

  @Column(
      name = "VERSION_ID",
      insertable = true,
      updatable = true,
      nullable = false)
  long getVersionId();

  // Read-only, so the person is changed only by setting a new composite key.
  @Column(
      name = "PERSON_NR",
      insertable = false,
      updatable = false,
      nullable = false)
  PersonKey getPersonKey();

  // Read-only mirror of RELATION_NR from the key, which is also the source column of the
  // joinRelation join.
  @Column(
      name = "RELATION_NR",
      insertable = false,
      updatable = false,
      nullable = false)
  RelationKey getRelationKey();

  // The named Hibernate type converts RELATION_UID to a Uid, and this column also feeds the
  // joinUcRelation join.
  @Type(type = "Uid_71086")
  @Column(
      name = "RELATION_UID",
      insertable = false,
      updatable = false,
      nullable = false)
  Uid getRelationUid();
}
