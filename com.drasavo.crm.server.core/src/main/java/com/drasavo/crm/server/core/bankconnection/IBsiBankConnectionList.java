/*
 * Declares the persistence mapping of a row in BSI_BANK_CONNECTION_LIST, which ties one bank
 * connection (ITEM_NR) to one attribute UID and one attribute value, and uses all three columns
 * together as the primary key. The composite key is the only writable path for those columns.
 * getItemKey, getAttributeUid and getAttributeValueKey expose the same columns read-only. Rows
 * share the table with any subtypes through the integer DTYPE discriminator, where 0 marks this
 * base type, and VERSION_ID is kept beside the key.
 */
package com.drasavo.crm.server.core.bankconnection;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.configuration.attribute.IBsiList;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.bankconnection.BankConnectionKey;
import com.drasavo.crm.shared.core.bankconnection.BankConnectionListKey;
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
 * The finder named find filters on the three key parts. The many-to-one join maps ITEM_NR onto
 * BANK_CONNECTION_NR of IBsiBankConnection under the property joinItem, so queries can reach the
 * owning bank connection.
 */
@MetaFinders({
    @MetaFinder(name = "find", propertyNames = {"itemKey", "attributeUid", "attributeValueKey"})
})
@MetaJoins(
    oneToMany = {},
    manyToOne = {
      @MetaManyToOne(fromColumn = "ITEM_NR", property = "joinItem", toColumn = "BANK_CONNECTION_NR", toEntity = IBsiBankConnection.class)
    }
)
@DatabaseIndexes(indexes = {
  @DatabaseIndex(name = "BSI_BANK_CONNECTION_LISTX1", columnNames = "ATTRIBUTE_UID"),
  @DatabaseIndex(name = "BSI_BANK_CONNECTION_LISTX2", columnNames = "ATTRIBUTE_VALUE_NR")
})
@MetaEntity(
    superClass = AbstractPersistenceEntityWithCompositeKey.class, 
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class)
@Table(name = "BSI_BANK_CONNECTION_LIST")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
public interface IBsiBankConnectionList extends IPersistenceEntity<BankConnectionListKey>, IBsiList<BankConnectionKey, BsiBankConnection, BankConnectionListKey> {
      
  // Maps all three key columns onto one key object. None of them may be null, so a row cannot be
  // stored until the bank connection, attribute UID and attribute value are all set in the key.
  @Id
  @Columns(columns = {
    @javax.persistence.Column(name = "ITEM_NR", nullable = false),
    @javax.persistence.Column(name = "ATTRIBUTE_UID", nullable = false),
    @javax.persistence.Column(name = "ATTRIBUTE_VALUE_NR", nullable = false)
  })
  BankConnectionListKey getCompositeKey();

  /**
   * Sets the composite key object that holds the key parts.
   */
  void setCompositeKey(BankConnectionListKey compositeKey);

  // Non-nullable version column, returned as a primitive long so callers always get a number.
  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  void setVersionId(long versionId);

  /**
  * the item key (bank connection key)
  */
  @Column(name = "ITEM_NR", nullable = false, insertable = false, updatable = false)
  BankConnectionKey getItemKey();

  /**
   * The attribute uid (compositeKey part: attributeUid).
   *
   * @see com.drasavo.crm.shared.core.configuration.code.Uid
   */
  @Override
  @Type(type = "Uid_112640")
  @Column(name = "ATTRIBUTE_UID", nullable = false, insertable = false, updatable = false)
  Uid getAttributeUid();

  /**
   * The attribute value key object that describes possible attribute values (compositeKey part: attributeValueKey).
   *
   * @see com.drasavo.crm.shared.core.domain.AttributeValueKey
   */
  @Override
  @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false, insertable = false, updatable = false)
  AttributeValueKey getAttributeValueKey();
}
