/*
 * Maps one row that ties a ticket to an attribute and one of that attribute's values. The key is
 * built from the ticket, the attribute Uid and the attribute value key. The row joins back to its
 * ticket through ITEM_NR and can be looked up by those same three properties. Each key column is
 * mapped twice: it is writable through the composite key and read-only through a plain getter.
 * Subtypes can share the table through the integer DTYPE discriminator, where this type is 0.
 */
package com.drasavo.crm.server.core.ticket;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.configuration.attribute.IBsiList;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.ticket.TicketKey;
import com.drasavo.crm.shared.core.ticket.TicketListKey;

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
 * The attribute Uid and the value key each have an index of their own, and the item column is the
 * one joined to the ticket.
 */
@Table(name = "BSI_TICKET_LIST")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_TICKET_LISTX1", columnNames = {"ATTRIBUTE_UID"}),
    @DatabaseIndex(name = "BSI_TICKET_LISTX2", columnNames = {"ATTRIBUTE_VALUE_NR"})
})
@MetaJoins(
    manyToOne = {
      @MetaManyToOne(
          property = "joinItem",
          fromColumn = "ITEM_NR",
          toColumn = "TICKET_NR",
          toEntity = IBsiTicket.class)
    },
    oneToMany = {})
@MetaFinders({
  // The finder uses exactly the three properties that make up the primary key, so a full match
  // returns at most one row.
  @MetaFinder(
      name = "find",
      propertyNames = {"itemKey", "attributeUid", "attributeValueKey"})
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(
    superClass = AbstractPersistenceEntityWithCompositeKey.class,
    bindsClass = CoreBinds.class,
    jpaWrapperClass = JPA.class)
public interface IBsiTicketList
    extends IPersistenceEntity<TicketListKey>, IBsiList<TicketKey, BsiTicket, TicketListKey> {

  // The composite key spans all three columns in a fixed order: item, attribute Uid, attribute
  // value.
  @Id
  @Columns(
      columns = {
        @Column(name = "ITEM_NR", nullable = false),
        @Column(name = "ATTRIBUTE_UID", nullable = false),
        @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false)
      })
  TicketListKey getCompositeKey();

  void setCompositeKey(TicketListKey compositeKey);

  // The version id is a primitive long on a non-null column, so an unset version is stored as 0.
  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // The item, attribute and value getters repeat the key columns with insertable and updatable set
  // to false. This is needed because JPA allows only one writable mapping per column. To store
  // different values, set a new composite key instead.
  @Column(name = "ITEM_NR", nullable = false, insertable = false, updatable = false)
  TicketKey getItemKey();

  // The attribute Uid uses its own named Hibernate custom type, and the override ties this getter
  // to the contract inherited from IBsiList.
  @Override
  @Column(name = "ATTRIBUTE_UID", nullable = false, insertable = false, updatable = false)
  @Type(type = "Uid_108199")
  Uid getAttributeUid();

  @Override
  @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false, insertable = false, updatable = false)
  AttributeValueKey getAttributeValueKey();
}
