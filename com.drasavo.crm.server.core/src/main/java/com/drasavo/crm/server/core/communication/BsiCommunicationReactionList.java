/*
 * Maps one row of BSI_COMMUNICATION_REACT_LIST, which links a reaction on a communication to one
 * attribute value, and offers a static lookup by any mix of its key parts. The three-column
 * composite key is the only stored source of identity. The attribute, value and communication
 * getters all read from it, are mapped read-only, and have setters that do nothing. Related
 * communication and reaction rows are loaded on demand through JPA.get, while the null-returning
 * join getters only declare the relations for queries. find builds a QL statement from the
 * property names in BsiCommunicationReactionList_.
 */
package com.drasavo.crm.server.core.communication;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.communication.CommunicationReactionKey;
import com.drasavo.crm.shared.core.communication.CommunicationReactionListKey;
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
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

/**
 * Each of the two key columns after COMMUNICATION_NR gets its own index. The meta finder named
 * find lists the same four properties, in the same order, as the parameters of the static find
 * method.
 */
@Table(name = "BSI_COMMUNICATION_REACT_LIST")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_COMMUNICATION_REACT_LISTX1", columnNames = {
        "ATTRIBUTE_UID"
    }),
    @DatabaseIndex(name = "BSI_COMMUNICATION_REACT_LISTX2", columnNames = {
        "ATTRIBUTE_VALUE_NR"
    })
})
@MetaFinders(value = @MetaFinder(name = "find", propertyNames = {
    BsiCommunicationReactionList_.itemKey,
    BsiCommunicationReactionList_.communicationKey,
    BsiCommunicationReactionList_.attributeUid,
    BsiCommunicationReactionList_.attributeValueKey
}))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@Entity
public class BsiCommunicationReactionList extends AbstractPersistenceEntityWithCompositeKey<CommunicationReactionListKey> implements IBsiCommunicationReactionList {
  private static final long serialVersionUID = 1L;

  public BsiCommunicationReactionList() {
    super();
  }

  // The identity spans COMMUNICATION_NR, ATTRIBUTE_UID and ATTRIBUTE_VALUE_NR and is held as one
  // property that stays null until setCompositeKey is called, which is why every derived getter
  // below checks it for null.
  @Id
  @Columns(columns = {
      @Column(name = "COMMUNICATION_NR", nullable = false),
      @Column(name = "ATTRIBUTE_UID", nullable = false),
      @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false)
  })
  @Override
  public CommunicationReactionListKey getCompositeKey() {
    return (CommunicationReactionListKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(CommunicationReactionListKey key) {
    setPropertyImpl("compositeKey", key);
  }

  // Read-only view of ATTRIBUTE_UID taken from the composite key, so the column is written only
  // through the key; returns null while no key is set.
  @Type(type = "Uid_108225")
  @Column(name = "ATTRIBUTE_UID", nullable = false, insertable = false, updatable = false)
  @Override
  public Uid getAttributeUid() {
    return getCompositeKey() != null ? getCompositeKey().getAttributeUid() : null;
  }

  // Does nothing, because the attribute UID can change only by replacing the composite key.
  private void setAttributeUid(Uid attributeUid) {
  }

  @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false, insertable = false, updatable = false)
  @Override
  public AttributeValueKey getAttributeValueKey() {
    return getCompositeKey() != null ? getCompositeKey().getAttributeValueKey() : null;
  }

  private void setAttributeValueKey(AttributeValueKey key) {
  }

  // Goes through getItemKey rather than the composite key, so it returns null when either the
  // composite key or its item key is missing.
  @Column(name = "COMMUNICATION_NR", nullable = false, insertable = false, updatable = false)
  @Override
  public CommunicationKey getCommunicationKey() {
    return getItemKey() != null ? getItemKey().getCommunicationKey() : null;
  }

  private void setCommunicationKey(CommunicationKey key) {
  }

  // The item key covers the first two key columns, which identify the parent reaction;
  // ColumnPropertyNames pairs them with communicationKey and attributeUid in that order.
  @Columns(columns = {
      @Column(name = "COMMUNICATION_NR", nullable = false, insertable = false, updatable = false),
      @Column(name = "ATTRIBUTE_UID", nullable = false, insertable = false, updatable = false)
  })
  @ColumnPropertyNames(value = {
      "communicationKey",
      "attributeUid"
  })
  @Override
  public CommunicationReactionKey getItemKey() {
    return getCompositeKey() != null ? getCompositeKey().getItemKey() : null;
  }

  private void setItemKey(CommunicationReactionKey key) {
  }

  // Returns 0 when no version is stored yet, since the property holds a nullable Long but the
  // getter returns a primitive.
  @Column(name = "VERSION_ID", nullable = false)
  @Override
  public long getVersionId() {
    Long val = (Long) getPropertyImpl("versionId");
    return val != null ? val : 0L;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  // Loads the parent communication on each call and returns null without a lookup when the
  // communication key is unknown.
  @Transient
  public BsiCommunication getBsiCommunication() {
    if (getCommunicationKey() == null) {
      return null;
    }
    return JPA.get(BsiCommunication.class, getCommunicationKey());
  }

  // Declares the many-to-one relation over COMMUNICATION_NR for queries that join through
  // joinCommunication; the getter always returns null, so code that needs the entity calls
  // getBsiCommunication.
  @JoinColumn(name = "COMMUNICATION_NR", referencedColumnName = "COMMUNICATION_NR", insertable = false, updatable = false)
  @ForeignKey(name = "none")
  @ManyToOne
  private BsiCommunication getJoinCommunication() {
    return null;
  }

  private void setJoinCommunication(BsiCommunication joinCommunication) {
  }

  @Transient
  @Override
  public BsiCommunicationReaction getBsiItem() {
    if (getItemKey() == null) {
      return null;
    }
    return JPA.get(BsiCommunicationReaction.class, getItemKey());
  }

  // Joins on two columns and maps this table's ATTRIBUTE_UID to the reaction's
  // REACTION_ATTRIBUTE_UID; like getJoinCommunication, it always returns null and serves only
  // queries.
  @JoinColumns(value = {
      @JoinColumn(name = "COMMUNICATION_NR", referencedColumnName = "COMMUNICATION_NR", insertable = false, updatable = false),
      @JoinColumn(name = "ATTRIBUTE_UID", referencedColumnName = "REACTION_ATTRIBUTE_UID", insertable = false, updatable = false)
  })
  @ForeignKey(name = "none")
  @ManyToOne
  private BsiCommunicationReaction getJoinItem() {
    return null;
  }

  private void setJoinItem(BsiCommunicationReaction item) {
  }

  // Each non-null argument adds one equality condition with its own bind through contrib.where.
  // For example, find(null, key, null, null) adds only the communicationKey condition.
  public static List<BsiCommunicationReactionList> find(CommunicationReactionKey itemKeyFilter, CommunicationKey communicationKeyFilter, Uid attributeUidFilter, AttributeValueKey attributeValueKeyFilter) {
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*"))
        .from(BsiCommunicationReactionList_.TABLE).toContribution();

    if (itemKeyFilter != null) {
      contrib.where(QL.eq(BsiCommunicationReactionList_.itemKey, binds.setCommunicationReactionKey(itemKeyFilter)));
    }
    if (communicationKeyFilter != null) {
      contrib.where(QL.eq(BsiCommunicationReactionList_.communicationKey, binds.setCommunicationKey(communicationKeyFilter)));
    }
    if (attributeUidFilter != null) {
      contrib.where(QL.eq(BsiCommunicationReactionList_.attributeUid, binds.setUid(attributeUidFilter)));
    }
    if (attributeValueKeyFilter != null) {
      contrib.where(QL.eq(BsiCommunicationReactionList_.attributeValueKey, binds.setAttributeValueKey(attributeValueKeyFilter)));
    }

    // without any filter no rows are returned
    if (contrib.getWhereParts().isEmpty()) {
      // With every argument null, the method returns an empty list without querying, instead of
      // the whole table.
      return Collections.emptyList();
    }

    // The QL text runs as an SQL92 query mapped to this entity, with the collected binds applied
    // before the rows are listed.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiCommunicationReactionList.class, contrib.toString())).list();
  }
}
