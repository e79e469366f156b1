/*
 * Maps BSI_RELATION_LIST rows, each of which attaches one attribute value to a relation item,
 * identified by a three-part composite key of ITEM_NR, ATTRIBUTE_UID and ATTRIBUTE_VALUE_NR. The
 * three part getters read their values from that key, and their columns are mapped read-only, so
 * only the composite key writes them. getBsiItem loads the owning BsiRelation from the item part
 * of the key. The static find builds a query from whichever filters are non-null.
 */
package com.drasavo.crm.server.core.person.relation;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.person.relation.RelationKey;
import com.drasavo.crm.shared.core.person.relation.RelationListKey;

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

@Entity
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Table(name = "BSI_RELATION_LIST")
@DatabaseIndexes(indexes = {
  @DatabaseIndex(name = "BSI_RELATION_LISTX1",
      columnNames = { "ATTRIBUTE_UID" }),
  @DatabaseIndex(name = "BSI_RELATION_LISTX2",
      columnNames = { "ATTRIBUTE_VALUE_NR" })
})
@MetaFinders({
    // Declares a finder over itemKey, attributeUid and attributeValueKey, the same three filters
    // taken by the static find method.
    @MetaFinder(name = "find", propertyNames = {
        "itemKey", "attributeUid", "attributeValueKey",
    })
})

public class BsiRelationList extends AbstractPersistenceEntityWithCompositeKey<RelationListKey> implements IBsiRelationList {

  private static final long serialVersionUID = 1L;

  public BsiRelationList() {
    super();
  }

  // The three key columns are mapped again below by the single-value getters with insertable and
  // updatable false. Without that, each column would be written twice.
  @Id
  @Columns(columns = {
    @Column(name = "ITEM_NR", nullable = false),
    @Column(name = "ATTRIBUTE_UID", nullable = false),
    @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false)
  })
  @Override
  public RelationListKey getCompositeKey() {
    return (RelationListKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(RelationListKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  @Type(type = "Uid_108976")
  @Column(name = "ATTRIBUTE_UID", insertable = false, updatable = false, nullable = false)
  @Override
  public Uid getAttributeUid() {
    // The value is read from the composite key and is null while no key is set. The private no-op
    // setter only gives the property-access mapping a setter, so the value cannot be changed
    // except by replacing the key.
    return (getCompositeKey() == null ? null : getCompositeKey().getAttributeUid());
  }

  //do not call this method directly, use get() method
  @SuppressWarnings("unused")
  private void setAttributeUid(Uid attributeUid) {
  }

  @Column(name = "ATTRIBUTE_VALUE_NR", insertable = false, updatable = false, nullable = false)
  @Override
  public AttributeValueKey getAttributeValueKey() {
    // This value is also read from the composite key; it is null while no key is set.
    return (getCompositeKey() == null ? null : getCompositeKey().getAttributeValueKey());
  }

  //do not call this method directly, use get() method
  @SuppressWarnings("unused")
  private void setAttributeValueKey(AttributeValueKey attributeValueKey) {
  }

  @Column(name = "ITEM_NR", insertable = false, updatable = false, nullable = false)
  @Override
  public RelationKey getItemKey() {
    // The item part of the key is a RelationKey, that is, the RELATION_NR of the owning
    // BsiRelation.
    return (getCompositeKey() == null ? null : getCompositeKey().getItemKey());
  }

  //do not call this method directly, use get() method
  @SuppressWarnings("unused")
  private void setItemKey(RelationKey itemKey) {
  }

  @Column(name = "VERSION_ID", nullable = false)
  @Override
  public long getVersionId() {
    // An unset version reads as 0 rather than failing on unboxing.
    Long value = (Long) getPropertyImpl("versionId");
    return value == null ? 0L : value.longValue();
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  // Returns null when there is no item key; otherwise it loads the BsiRelation whose key equals
  // ITEM_NR.
  @Transient
  @Override
  public BsiRelation getBsiItem() {
    if (getItemKey() == null) {
      return null;
    }
    return JPA.get(BsiRelation.class, getItemKey());
  }

  //do not call this method directly, use get() method
  @ForeignKey(name = "none")
  @ManyToOne
  @JoinColumn(name = "ITEM_NR", referencedColumnName = "RELATION_NR", insertable = false, updatable = false)
  private BsiRelation getJoinItem() {
    // Maps ITEM_NR to BsiRelation's RELATION_NR for query joins only; use getBsiItem to obtain the
    // object.
    return null;
  }

  //do not call this method directly, use get() method
  @SuppressWarnings("unused")
  private void setJoinItem(BsiRelation joinItem) {
  }

  // Each non-null filter adds one equality where-part, and its value goes through a typed
  // CoreBinds setter rather than into the query text. For example, find(k, null, u) yields
  // where-parts on itemKey and attributeValueKey with two bound values.
  public static List<BsiRelationList> find(RelationKey itemKeyFilter, Uid attributeUidFilter, AttributeValueKey attributeValueKeyFilter) {
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*")).from("BsiRelationList").toContribution();
    if (itemKeyFilter != null) {
      contrib.where(QL.eq("itemKey", binds.setRelationKey(itemKeyFilter)));
    }
    if (attributeUidFilter != null) {
      contrib.where(QL.eq("attributeUid", binds.setUid(attributeUidFilter)));
    }
    if (attributeValueKeyFilter != null) {
      contrib.where(QL.eq("attributeValueKey", binds.setAttributeValueKey(attributeValueKeyFilter)));
    }
    // When all three filters are null, the method returns an empty list instead of running an
    // unfiltered select over the whole table.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    else {
      // The bind values collected above must be applied to this query before list() runs, because
      // the query text refers to them only by placeholder.
      return binds.applyQueryParameters(JPA.createSQL92Query(BsiRelationList.class, contrib.toString())).list();
    }
  }
}
