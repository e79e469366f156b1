/*
 * Maps the table holding a person's list-type attribute values. Each row says that the person in
 * ITEM_NR has one value, ATTRIBUTE_VALUE_NR, for one attribute, ATTRIBUTE_UID. All three columns
 * form the composite key and are also exposed singly as read-only properties, which serve the
 * IBsiList contract with PersonKey, BsiPerson and PersonListKey as its type arguments. A
 * many-to-one join leads to the person, and a finder filters by all three properties.
 */
package com.drasavo.crm.server.core.person;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.configuration.attribute.IBsiList;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.person.PersonListKey;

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
 * Indexes cover ATTRIBUTE_UID and ATTRIBUTE_VALUE_NR on their own, for lookups that start from an
 * attribute or a value rather than from a person.
 */
@Table(name = "BSI_PERSON_LIST")
@DatabaseIndexes(indexes = {
                            @DatabaseIndex(
                                name = "BSI_PERSON_LISTX1",
                                columnNames = {"ATTRIBUTE_UID"}), @DatabaseIndex(
                                name = "BSI_PERSON_LISTX2",
                                columnNames = {"ATTRIBUTE_VALUE_NR"})})
@MetaJoins(
    manyToOne = {
      @MetaManyToOne(
          property = "joinItem",
          fromColumn = "ITEM_NR",
          toEntity = IBsiPerson.class,
          toColumn = "PERSON_NR")
    },
    oneToMany = {
    })
@MetaFinders(@MetaFinder(
    name = "find",
    propertyNames = {
      "itemKey",
      "attributeUid",
      "attributeValueKey"
    }))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(
    superClass = org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey.class,
    jpaWrapperClass = com.drasavo.crm.server.core.persistence.JPA.class,
    bindsClass = com.drasavo.crm.server.core.persistence.CoreBinds.class)
public interface IBsiPersonList extends org.eclipse.scout.rt.persistence.IPersistenceEntity<PersonListKey>, IBsiList<PersonKey, BsiPerson, PersonListKey> {

  // Because the key spans all three columns, one attribute may hold several values per person. For
  // example, person 5 with values 10 and 11 of the same attribute gives rows (5, attribute, 10)
  // and (5, attribute, 11), while a repeated triple is rejected as a duplicate key.
  @Id
  @Columns(columns = {
                      @Column(
                          name = "ITEM_NR",
                          insertable = true,
                          updatable = true,
                          nullable = false),
                      @Column(
                          name = "ATTRIBUTE_UID",
                          insertable = true,
                          updatable = true,
                          nullable = false),
                      @Column(
                          name = "ATTRIBUTE_VALUE_NR",
                          insertable = true,
                          updatable = true,
                          nullable = false)})
  PersonListKey getCompositeKey();

  void setCompositeKey(PersonListKey key);

  // VERSION_ID is a non-null, writable long column with no @Version annotation in this mapping.
  void setVersionId(long versionId);

  @Column(
      name = "VERSION_ID",
      insertable = true,
      updatable = true,
      nullable = false)
  long getVersionId();

  @Column(
      name = "ITEM_NR",
      insertable = false,
      updatable = false,
      nullable = false)
  PersonKey getItemKey();

  // The named Hibernate type converts the stored ATTRIBUTE_UID value to and from a Uid. The column
  // is read-only here and mirrors the key.
  @Override
  @Type(type = "Uid_108195")
  @Column(
      name = "ATTRIBUTE_UID",
      insertable = false,
      updatable = false,
      nullable = false)
  Uid getAttributeUid();

  @Override
  @Column(
      name = "ATTRIBUTE_VALUE_NR",
      insertable = false,
      updatable = false,
      nullable = false)
  AttributeValueKey getAttributeValueKey();
}
