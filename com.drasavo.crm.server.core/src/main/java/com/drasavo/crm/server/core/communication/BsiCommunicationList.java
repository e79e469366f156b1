/*
 * JPA entity for BSI_COMMUNICATION_LIST, linking a communication item to an attribute value under
 * an attribute Uid. Its identity is a three-column composite key; the item, attribute and value
 * getters read their parts from that key and are mapped read-only over the same columns.
 * getBsiItem loads the linked communication on demand through JPA.get. The static find method
 * queries rows by any combination of the three key parts and refuses to run when no filter is
 * given.
 */
package com.drasavo.crm.server.core.communication;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.communication.CommunicationListKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;

import java.util.Collections;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

//CHECKSTYLE:OFF
@Table(name = "BSI_COMMUNICATION_LIST")
@DatabaseIndexes(indexes = { @DatabaseIndex(name = "BSI_COMMUNICATION_LISTX1", columnNames = { "ATTRIBUTE_UID" }),
        @DatabaseIndex(name = "BSI_COMMUNICATION_LISTX2", columnNames = { "ATTRIBUTE_VALUE_NR" })
    })

@MetaFinders({
    // The finder name and property order match the static find method's three parameters.
    @MetaFinder(name = "find", propertyNames = { "itemKey", "attributeUid", "attributeValueKey" })
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")

@Entity
public class BsiCommunicationList extends AbstractPersistenceEntityWithCompositeKey<CommunicationListKey> implements IBsiCommunicationList {

  private static final long serialVersionUID = 1L;

  // These three columns are mapped again, read-only, by the individual getters below; writes go
  // through the composite key.
  @Id
  @Columns(columns = {
      @Column(name = "ITEM_NR", nullable = false),
      @Column(name = "ATTRIBUTE_UID", nullable = false, precision = 15),
      @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false)
  })
  @Override
  public CommunicationListKey getCompositeKey() {
    return (CommunicationListKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(CommunicationListKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  @Type(type = "Uid_108193")
  @Column(name = "ATTRIBUTE_UID", nullable = false, insertable = false, updatable = false)
  @Override
  public Uid getAttributeUid() {
    // Without a composite key, each part getter returns null.
    return getCompositeKey() != null ? getCompositeKey().getAttributeUid() : null;
  }

  @SuppressWarnings("unused")
  private void setAttributeUid(Uid attributeUid) {
  }

  @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false, insertable = false, updatable = false)
  @Override
  public AttributeValueKey getAttributeValueKey() {
    return getCompositeKey() != null ? getCompositeKey().getAttributeValueKey() : null;
  }

  @SuppressWarnings("unused")
  private void setAttributeValueKey(AttributeValueKey attributeValueKey) {
  }

  @Column(name = "ITEM_NR", nullable = false, insertable = false, updatable = false)
  @Override
  public CommunicationKey getItemKey() {
    return getCompositeKey() != null ? getCompositeKey().getItemKey() : null;
  }

  @SuppressWarnings("unused")
  private void setItemKey(CommunicationKey itemKey) {
  }

  // The version is stored outside the composite key and is read as 0 while unset.
  @Column(name = "VERSION_ID", nullable = false)
  @Override
  public long getVersionId() {
    Long rc = (Long) getPropertyImpl("versionId");
    return rc != null ? rc.longValue() : 0L;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  @Transient
  @Override
  public BsiCommunication getBsiItem() {
    if (getItemKey() == null) {
      return null;
    }
    return JPA.get(BsiCommunication.class, getItemKey());
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "ITEM_NR", referencedColumnName = "COMMUNICATION_NR", insertable = false, updatable = false)
  private BsiCommunication getJoinItem() {
    // Always null: the getter holds no value, only the read-only join from ITEM_NR to
    // COMMUNICATION_NR.
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinItem(BsiCommunication joinItem) {
  }

  // META FINDER METHODS
  public static List<BsiCommunicationList> find(CommunicationKey itemKeyFilter, Uid attributeUidFilter, AttributeValueKey attributeValueKeyFilter) {
    // Collects the bind values that the where parts reference, so they can be applied to the query
    // later.
    CoreBinds __binds = new CoreBinds();
    IContribution __contrib = QL.select(QL.col("*")).from("BsiCommunicationList").toContribution();

    // Each non-null filter adds one where part. For example, find(k, null, null) adds only the
    // itemKey condition.
    if (itemKeyFilter != null) {
      __contrib.where(QL.eq("itemKey", __binds.setCommunicationKey(itemKeyFilter)));
    }
    if (attributeUidFilter != null) {
      __contrib.where(QL.eq("attributeUid", __binds.setUid(attributeUidFilter)));
    }
    if (attributeValueKeyFilter != null) {
      __contrib.where(QL.eq("attributeValueKey", __binds.setAttributeValueKey(attributeValueKeyFilter)));
    }
    // With all three filters null, an empty list is returned instead of querying the whole table.
    if (__contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }

    // The bound parameters are applied to an SQL92 query for BsiCommunicationList, and its result
    // list is returned.
    return __binds.applyQueryParameters(JPA.createSQL92Query(BsiCommunicationList.class, __contrib.toString())).list();
  }
}
//CHECK:ON
