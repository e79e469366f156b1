/*
 * Maps rows of BSI_COMMUNICATION_LIST, each tying one communication to one value of a list
 * attribute, through IBsiList typed with CommunicationKey, BsiCommunication and
 * CommunicationListKey. The composite key spans ITEM_NR, ATTRIBUTE_UID and ATTRIBUTE_VALUE_NR, so
 * a communication may hold several values of one attribute but each value at most once. The
 * separate item, attribute and value getters read the key columns without writing them, so a row's
 * identity changes only through setCompositeKey. A finder named find is declared over all three of
 * those properties.
 */
package com.drasavo.crm.server.core.communication;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.configuration.attribute.IBsiList;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.communication.CommunicationListKey;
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
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * The primary key leads with ITEM_NR. Separate indexes on ATTRIBUTE_UID and on ATTRIBUTE_VALUE_NR
 * cover searches that start from an attribute or from a value, such as finding every communication
 * that carries a given value. DTYPE value 0 marks this base type in the shared table.
 */
@Table(name = "BSI_COMMUNICATION_LIST")
@DatabaseIndexes(indexes = {
  @DatabaseIndex(name = "BSI_COMMUNICATION_LISTX1", columnNames = { "ATTRIBUTE_UID" }),
  @DatabaseIndex(name = "BSI_COMMUNICATION_LISTX2", columnNames = { "ATTRIBUTE_VALUE_NR" })
})
@MetaJoins(manyToOne = {
  @MetaManyToOne(fromColumn = "ITEM_NR", toEntity = IBsiCommunication.class, toColumn = "COMMUNICATION_NR", property = "joinItem")
}, oneToMany = {
})
@MetaFinders(@MetaFinder(name = "find", propertyNames = { "itemKey", "attributeUid", "attributeValueKey" }))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiCommunicationList extends IPersistenceEntity<CommunicationListKey>, IBsiList<CommunicationKey, BsiCommunication, CommunicationListKey> {
  // Example: communication 5 with values 7 and 8 of one attribute gives two rows, (5, attribute,
  // 7) and (5, attribute, 8). Adding value 7 a second time would repeat an existing key.
  @Id
  @Columns(columns = {
    @Column(name = "ITEM_NR", nullable = false),
    @Column(name = "ATTRIBUTE_UID", nullable = false, precision = 15),
    @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false)
  })
  CommunicationListKey getCompositeKey();

  void setCompositeKey(CommunicationListKey compositeKey);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // Marked insertable = false and updatable = false because the composite key already writes
  // ITEM_NR, and JPA allows only one writable mapping per column. The attribute and value getters
  // below follow the same rule.
  @Column(name = "ITEM_NR", nullable = false, insertable = false, updatable = false)
  CommunicationKey getItemKey();

  @Override
  @Type(type = "Uid_108193")
  @Column(name = "ATTRIBUTE_UID", nullable = false, insertable = false, updatable = false)
  Uid getAttributeUid();

  @Override
  @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false, insertable = false, updatable = false)
  AttributeValueKey getAttributeValueKey();
}
