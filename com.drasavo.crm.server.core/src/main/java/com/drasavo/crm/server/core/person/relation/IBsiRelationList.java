/*
 * Maps BSI_RELATION_LIST, which stores multi-valued attribute values of a relation: each row links
 * one relation (ITEM_NR) with one attribute UID and one attribute value number. These three
 * columns together form the composite RelationListKey, and the generated finder named find looks
 * rows up by the same three properties. joinItem leads back to the owning IBsiRelation, the
 * reverse of that entity's joinRelationLists.
 */
package com.drasavo.crm.server.core.person.relation;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.configuration.attribute.IBsiList;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.person.relation.RelationKey;
import com.drasavo.crm.shared.core.person.relation.RelationListKey;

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
 * The two secondary indexes let queries filter on ATTRIBUTE_UID or on ATTRIBUTE_VALUE_NR alone.
 */
@MetaEntity(
    superClass = AbstractPersistenceEntityWithCompositeKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Table(name = "BSI_RELATION_LIST")
@DatabaseIndexes(
    indexes = {
      @DatabaseIndex(name = "BSI_RELATION_LISTX1", columnNames = {
          "ATTRIBUTE_UID"
      }),
      @DatabaseIndex(name = "BSI_RELATION_LISTX2", columnNames = {
          "ATTRIBUTE_VALUE_NR"
      })
    }
)
@MetaFinders(
    @MetaFinder(name = "find", propertyNames = {
        "itemKey",
        "attributeUid",
        "attributeValueKey"
    }
  )
)
@MetaJoins(
    manyToOne = {
      @MetaManyToOne(property = "joinItem", fromColumn = "ITEM_NR", toEntity = IBsiRelation.class, toColumn = "RELATION_NR")
    },
    oneToMany = {
    }
)

public interface IBsiRelationList extends IPersistenceEntity<RelationListKey>, IBsiList<RelationKey, BsiRelation, RelationListKey> {

  // The primary key spans all three columns, so a relation holds a given attribute value at most
  // once per attribute UID; inserting the same triple twice violates the key.
  @Id
  @Columns(
      columns = {
          @Column(name = "ITEM_NR", nullable = false),
          @Column(name = "ATTRIBUTE_UID", nullable = false),
          @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false) })
  RelationListKey getCompositeKey();

  void setCompositeKey(RelationListKey relationListKey);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // ITEM_NR, ATTRIBUTE_UID and ATTRIBUTE_VALUE_NR are mapped a second time here as read-only
  // properties, with insertable and updatable false, so JPA writes them only through the composite
  // key; these getters just expose its parts for the finder and the IBsiList contract.
  @Column(name = "ITEM_NR", nullable = false, insertable = false, updatable = false)
  RelationKey getItemKey();

  @Type(type = "Uid_108976")
  @Column(name = "ATTRIBUTE_UID", nullable = false, insertable = false, updatable = false)
  @Override
  Uid getAttributeUid();

  @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false, insertable = false, updatable = false)
  @Override
  AttributeValueKey getAttributeValueKey();
}
