/*
 * Persists one row of BSI_BUSINESS_LIST, linking a business to one attribute UID and one attribute
 * value, with all three columns as the primary key. The whole key lives in the composite key
 * property. getItemKey, getAttributeUid and getAttributeValueKey read their parts from it and map
 * the same columns read-only, so changes go through setCompositeKey. The static find method builds
 * a query from whichever filters are given and runs it through JPA, with the values supplied by
 * CoreBinds.
 */
package com.drasavo.crm.server.core.business;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.BusinessListKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;

import java.util.Collections;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

@Entity
@Table(name = "BSI_BUSINESS_LIST")
@MetaFinders({
  @MetaFinder(name = "find", propertyNames = {"itemKey", "attributeUid", "attributeValueKey"})
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DatabaseIndexes(indexes = {
  @DatabaseIndex(name = "BSI_BUSINESS_LISTX1", columnNames = "ATTRIBUTE_UID"),
  @DatabaseIndex(name = "BSI_BUSINESS_LISTX2", columnNames = "ATTRIBUTE_VALUE_NR")
})
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
public class BsiBusinessList extends AbstractPersistenceEntityWithCompositeKey<BusinessListKey> implements IBsiBusinessList {
  
  private static final long serialVersionUID = 1L;

  // Public no-argument constructor that JPA needs to create instances when it loads rows.
  public BsiBusinessList() {
  }

  @Override
  @Id
  @Columns(columns = {
    @javax.persistence.Column(name = "ITEM_NR", nullable = false),
    @javax.persistence.Column(name = "ATTRIBUTE_UID", nullable = false),
    @javax.persistence.Column(name = "ATTRIBUTE_VALUE_NR", nullable = false)
  })
  public BusinessListKey getCompositeKey() {
    return (BusinessListKey) getPropertyImpl(BsiBusinessList_.compositeKey);
  }

  @Override
  public void setCompositeKey(BusinessListKey compositeKey) {
    setPropertyImpl(BsiBusinessList_.compositeKey, compositeKey);
  }

  /**
   * The attribute uid (compositeKey part: attributeUid).
   *
   * @see com.drasavo.crm.shared.core.configuration.code.Uid
   */
  @Override
  @Type(type = "Uid_108192")
  @Column(name = "ATTRIBUTE_UID", nullable = false, insertable = false, updatable = false)
  public Uid getAttributeUid() {
    // Returns null while no composite key is set, rather than throwing.
    return (getCompositeKey() != null) ? getCompositeKey().getAttributeUid() : null;
  }

  // This empty setter pairs with the read-only column mapping: the value is ignored, and the key
  // part can only change through setCompositeKey.
  private void setAttributeUid(Uid attributeUid) {
  }

  /**
   * The attribute value key object that describes possible attribute values (compositeKey part: attributeValueKey).
   *
   * @see com.drasavo.crm.shared.core.domain.AttributeValueKey
   */
  @Override
  @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false, insertable = false, updatable = false)
  public AttributeValueKey getAttributeValueKey() {
    return (getCompositeKey() != null) ? getCompositeKey().getAttributeValueKey() : null;
  }

  // Ignored in the same way as setAttributeUid.
  private void setAttributeValueKey(AttributeValueKey attributeValueKey) {
  }

  /**
  * the item key (business key)
  */
  @Override
  @Column(name = "ITEM_NR", nullable = false, insertable = false, updatable = false)
  public BusinessKey getItemKey() {
    return (getCompositeKey() != null) ? getCompositeKey().getItemKey() : null;
  }

  private void setItemKey(BusinessKey itemKey) {
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // A version that was never set is stored as null and reported as 0.
    Long temp = ((Long) getPropertyImpl(BsiBusinessList_.versionId));
    return (temp != null ? temp.longValue() : 0L);
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl(BsiBusinessList_.versionId, versionId);
  }

  /**
  * reference to the business itself
  */
  @javax.persistence.Transient
  @Override
  public BsiBusiness getBsiItem() {
    // With no composite key, and so no item key, no lookup is made and null is returned.
    if (getItemKey() == null) {
      return null;
    }
    return JPA.get(BsiBusiness.class, getItemKey());
  }

  // Mapping-only join from ITEM_NR to BUSINESS_NR: the getter always returns null and the setter
  // discards its argument, so the association serves queries while getBsiItem loads the business.
  @javax.persistence.ManyToOne
  @javax.persistence.JoinColumn(name = "ITEM_NR", referencedColumnName = "BUSINESS_NR", insertable = false, updatable = false)
  @org.hibernate.annotations.ForeignKey(name = "none")
  private BsiBusiness getJoinItem() {
    return null;
  }

  private void setJoinItem(BsiBusiness joinItem) {
  }

  /**
  * Finds the entries matching all given non-null filters; returns an empty list if no filter is set.
  */
  public static java.util.List<BsiBusinessList> find(BusinessKey itemKeyFilter, Uid attributeUidFilter, AttributeValueKey attributeValueKeyFilter) {
    // Each set call below stores a filter value in these binds, and its return value is what QL.eq
    // compares the property to. The same binds object must therefore be applied to the query built
    // from that text.
    CoreBinds binds = new CoreBinds();
    final org.eclipse.scout.ql.IContribution contrib = org.eclipse.scout.ql.QL
        .select(org.eclipse.scout.ql.QL.col("*"))
        .from(BsiBusinessList_.TABLE)
        .toContribution();
    // Each non-null filter adds its own where part. For example, find(k, null, null) adds only the
    // condition itemKey equals k, and so yields the rows for business k.
    if (itemKeyFilter != null) {
      contrib.where(org.eclipse.scout.ql.QL.eq(BsiBusinessList_.itemKey, binds.setBusinessKey(itemKeyFilter)));
    }
    if (attributeUidFilter != null) {
      contrib.where(org.eclipse.scout.ql.QL.eq(BsiBusinessList_.attributeUid, binds.setUid(attributeUidFilter)));
    }
    if (attributeValueKeyFilter != null) {
      contrib.where(org.eclipse.scout.ql.QL.eq(BsiBusinessList_.attributeValueKey, binds.setAttributeValueKey(attributeValueKeyFilter)));
    }
    // The check looks at the collected where parts: without any, the unfiltered select would read
    // the whole table, so it is never run.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    // The query text comes from contrib.toString(), the bound values are applied to it, and list()
    // runs it with results typed as BsiBusinessList.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiBusinessList.class, contrib.toString())).list();
  }
}
