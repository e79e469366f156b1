/*
 * Persists one searchable token per communication item. Each row is keyed by an item number plus a
 * cleaned token text, and also holds an optional phonetic form and a version number. Property
 * values live in the base class's property store, reached by string names that match the constants
 * in BsiCommunicationToken_. The item number and cleaned token are stored once through the
 * composite key and mirrored as read-only columns, so queries can filter on them by name. The
 * static find method turns those two filters into an SQL query, and getBsiItem loads the owning
 * communication on demand.
 */
package com.drasavo.crm.server.core.communication;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.communication.CommunicationTokenKey;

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

@Table(name = "BSI_COMMUNICATION_TOKEN")
@DatabaseIndexes(indexes= {
    @DatabaseIndex(name = "BSI_COMMUNICATION_TOKENX1", columnNames={"TOKEN_CLEAN"}),
    @DatabaseIndex(name = "BSI_COMMUNICATION_TOKENX2", columnNames={"TOKEN_PHONETIC"}),
    @DatabaseIndex(name = "BSI_COMMUNICATION_TOKENX3", columnNames={"ITEM_NR"})
})
@MetaFinders({
    // Lists the same two properties, in the same order, that the static find method accepts as
    // filters.
    @MetaFinder(name = "find", propertyNames = { "itemKey", "tokenClean" })
})
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="DTYPE", discriminatorType=DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiCommunicationToken extends AbstractPersistenceEntityWithCompositeKey<CommunicationTokenKey> implements IBsiCommunicationToken {

  private static final long serialVersionUID = 1L;

  @Override
  @Columns(columns = {
      @Column(name = "ITEM_NR",nullable=false),
      @Column(name = "TOKEN_CLEAN",nullable=false,length=250),
  })
  @Id
  public CommunicationTokenKey getCompositeKey() {
    // The property name must equal the one used in setCompositeKey, or this getter would read a
    // different store entry and return null without any error.
    return (CommunicationTokenKey)getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(CommunicationTokenKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  @Override
  @Column(name = "ITEM_NR",nullable=false,insertable=false,updatable=false)
  public CommunicationKey getItemKey() {
    // Returns null while no composite key has been set, for example on a freshly constructed
    // entity, instead of throwing.
    return getCompositeKey() != null ? getCompositeKey().getItemKey() : null;
  }

  @SuppressWarnings("unused")
  private void setItemKey(CommunicationKey itemKey) {
    // derived from the composite key, read-only mapping
  }

  @Override
  @Column(name = "TOKEN_CLEAN",nullable=false,length=250,insertable=false,updatable=false)
  public String getTokenClean() {
    return getCompositeKey() != null ? getCompositeKey().getTokenClean() : null;
  }

  @SuppressWarnings("unused")
  private void setTokenClean(String tokenClean) {
    // derived from the composite key, read-only mapping
  }

  @Override
  @Column(name = "TOKEN_PHONETIC",length=60)
  public String getTokenPhonetic() {
    return (String)getPropertyImpl("tokenPhonetic");
  }

  @Override
  public void setTokenPhonetic(String tokenPhonetic) {
    setPropertyImpl("tokenPhonetic", tokenPhonetic);
  }

  @Override
  @Column(name = "VERSION_ID",nullable=false)
  public long getVersionId() {
    Long value = (Long)getPropertyImpl("versionId");
    // An unset version reads as 0 instead of failing when a null Long is unboxed.
    return value != null ? value.longValue() : 0;
  }

  @Override
  public void setVersionId(long versionId) {
    // The long is boxed to a Long here, which is the type the getter casts back to.
    setPropertyImpl("versionId", versionId);
  }

  @Override
  @Transient
  public BsiCommunication getBsiItem() {
    if (getItemKey() == null) {
      return null;
    }
    else {
      // Nothing is cached on this entity, so each call performs a new JPA.get lookup keyed by the
      // item number.
      return JPA.get(BsiCommunication.class, getItemKey());
    }
  }

  @SuppressWarnings("unused")
  @ManyToOne
  @ForeignKey(name="none")
  @JoinColumn(name = "ITEM_NR",referencedColumnName="COMMUNICATION_NR",insertable=false,updatable=false)
  private BsiCommunication getJoinItem() {
    // Reading this from Java yields null; the annotations describe the relation from ITEM_NR to
    // COMMUNICATION_NR so that queries can join it.
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinItem(BsiCommunication joinItem) {
    // join mapping for queries only
  }

  // Each non-null argument adds one equality condition to the query contribution, and the filter
  // values travel through a CoreBinds instance that is applied to the finished query.
  public static List<BsiCommunicationToken> find(CommunicationKey itemKeyFilter, String tokenCleanFilter) {
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*")).from(BsiCommunicationToken_.TABLE).toContribution();
    if (itemKeyFilter != null) {
      // The key is registered in binds instead of being written into the query text, and binds
      // supplies it to the query in the last step.
      contrib.where(QL.eq(BsiCommunicationToken_.itemKey, binds.setCommunicationKey(itemKeyFilter)));
    }
    if (tokenCleanFilter != null) {
      contrib.where(QL.eq(BsiCommunicationToken_.tokenClean, binds.setString(tokenCleanFilter)));
    }
    // Example: find(null, null) adds no where part and ends here with an empty, unmodifiable list
    // instead of reading every token row; find(key, null) adds one part and continues.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiCommunicationToken.class, contrib.toString())).list();
  }
}
