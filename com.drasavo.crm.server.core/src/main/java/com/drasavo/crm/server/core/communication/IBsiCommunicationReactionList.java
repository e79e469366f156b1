/*
 * Maps the list values of a reaction in BSI_COMMUNICATION_REACT_LIST. Each row's key is
 * COMMUNICATION_NR, ATTRIBUTE_UID and ATTRIBUTE_VALUE_NR. The first two columns together form the
 * owning reaction's key, which getItemKey exposes as a CommunicationReactionKey, so IBsiList sees
 * the reaction as the list's item. The same columns are also offered one at a time, and none of
 * these getters writes, leaving the composite key as the only writable mapping. A finder named
 * find takes the item, communication, attribute and value properties.
 */
package com.drasavo.crm.server.core.communication;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.configuration.attribute.IBsiList;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.communication.CommunicationReactionKey;
import com.drasavo.crm.shared.core.communication.CommunicationReactionListKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;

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
 * joinItem matches the pair COMMUNICATION_NR and ATTRIBUTE_UID to the reaction's COMMUNICATION_NR
 * and REACTION_ATTRIBUTE_UID. joinCommunication skips the reaction and goes to the communication
 * by COMMUNICATION_NR alone. Separate indexes on ATTRIBUTE_UID and ATTRIBUTE_VALUE_NR serve
 * searches that do not start with the leading key column.
 */
@Table(name = "BSI_COMMUNICATION_REACT_LIST")
@DatabaseIndexes(indexes = {
  @DatabaseIndex(name = "BSI_COMMUNICATION_REACT_LISTX1", columnNames = { "ATTRIBUTE_UID" }),
  @DatabaseIndex(name = "BSI_COMMUNICATION_REACT_LISTX2", columnNames = { "ATTRIBUTE_VALUE_NR" })
})
@MetaJoins(manyToOne = {
  @MetaManyToOne(fromColumn = { "COMMUNICATION_NR", "ATTRIBUTE_UID" }, toEntity = IBsiCommunicationReaction.class, toColumn = { "COMMUNICATION_NR", "REACTION_ATTRIBUTE_UID" }, property = "joinItem"),
  @MetaManyToOne(fromColumn = "COMMUNICATION_NR", toEntity = IBsiCommunication.class, toColumn = "COMMUNICATION_NR", property = "joinCommunication"),
}, oneToMany = {
})
@MetaFinders(@MetaFinder(name = "find", propertyNames = { "itemKey", "communicationKey", "attributeUid", "attributeValueKey" }))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiCommunicationReactionList extends IPersistenceEntity<CommunicationReactionListKey>, IBsiList<CommunicationReactionKey, BsiCommunicationReaction, CommunicationReactionListKey> {
  // Example: reaction (40, attribute) with values 7 and 9 gives rows (40, attribute, 7) and (40,
  // attribute, 9). Each value appears once per reaction.
  @Id
  @Columns(columns = {
    @Column(name = "COMMUNICATION_NR", nullable = false),
    @Column(name = "ATTRIBUTE_UID", nullable = false),
    @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false)
  })
  CommunicationReactionListKey getCompositeKey();

  void setCompositeKey(CommunicationReactionListKey compositeKey);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // Builds the reaction key from two columns. ColumnPropertyNames binds those columns to the
  // communicationKey and attributeUid properties, which lets the finder and joins address them by
  // name.
  @Columns(columns = {
    @Column(name = "COMMUNICATION_NR", nullable = false, insertable = false, updatable = false),
    @Column(name = "ATTRIBUTE_UID", nullable = false, insertable = false, updatable = false)
  })
  @ColumnPropertyNames(value = { "communicationKey", "attributeUid" })
  CommunicationReactionKey getItemKey();

  // Gives direct access to the communication without building the two-part reaction key.
  @Column(name = "COMMUNICATION_NR", nullable = false, insertable = false, updatable = false)
  CommunicationKey getCommunicationKey();

  // Uses the same custom type name as the reaction's REACTION_ATTRIBUTE_UID, so both sides of the
  // joinItem match are converted alike.
  @Override
  @Type(type = "Uid_108225")
  @Column(name = "ATTRIBUTE_UID", nullable = false, insertable = false, updatable = false)
  Uid getAttributeUid();

  @Override
  @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false, insertable = false, updatable = false)
  AttributeValueKey getAttributeValueKey();
}
