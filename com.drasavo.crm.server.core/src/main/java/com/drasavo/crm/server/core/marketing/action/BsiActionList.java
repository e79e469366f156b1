/*
 * Maps one row of BSI_ACTION_LIST, keyed by ITEM_NR, ATTRIBUTE_UID and ATTRIBUTE_VALUE_NR, to a
 * persistence entity whose values sit in the base class's property store under the names in
 * BsiActionList_. The composite key is the one writable copy of those columns, the item, attribute
 * and value getters only read its parts back, and getBsiItem fetches the linked BsiAction through
 * JPA.get by the item part. The static find builds an SQL92 query from BsiActionList_ names and
 * binds only the filters that are given.
 */
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.ActionListKey;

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

/**
 * The find meta finder names the same three properties, in the same order, as the parameters of
 * the static find below; DTYPE value 0 marks rows of this class in the single shared table.
 */
@MetaFinders({
@MetaFinder(name="find",propertyNames={BsiActionList_.itemKey, BsiActionList_.attributeUid, BsiActionList_.attributeValueKey})
})
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="DTYPE",discriminatorType=DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
@DatabaseIndexes(indexes={
@DatabaseIndex(name="BSI_ACTION_LISTX1",columnNames="ATTRIBUTE_UID"),
@DatabaseIndex(name="BSI_ACTION_LISTX2",columnNames="ATTRIBUTE_VALUE_NR")
})
@Table(name="BSI_ACTION_LIST")
public class BsiActionList extends AbstractPersistenceEntityWithCompositeKey<ActionListKey> implements IBsiActionList {
  private static final long serialVersionUID = 1L;

  // The three key columns are writable only through this key object; the column getters below map
  // the same columns again with insertable and updatable false, so each column keeps one writable
  // mapping.
  @Override
  @Id
  @Columns(columns={
    @Column(name="ITEM_NR",nullable=false),
    @Column(name="ATTRIBUTE_UID",nullable=false),
    @Column(name="ATTRIBUTE_VALUE_NR",nullable=false)
  })
  public ActionListKey getCompositeKey() {
    return (ActionListKey) this.getPropertyImpl(BsiActionList_.compositeKey);
  }

  @Override
  public void setCompositeKey(final ActionListKey compositeKey) {
    this.setPropertyImpl(BsiActionList_.compositeKey,compositeKey);
  }

  @Override
  @Type(type="Uid_108757")
  @Column(name="ATTRIBUTE_UID",nullable=false,insertable=false,updatable=false)
  public Uid getAttributeUid() {
    // Returns null instead of failing when no composite key has been set yet; the value and item
    // getters do the same.
    return this.getCompositeKey()!=null? this.getCompositeKey().getAttributeUid(): null;
  }

  // Empty private setter paired with the read-only getter above; the attribute part changes only
  // by setting a new composite key.
  @SuppressWarnings("unused")
  private void setAttributeUid(final Uid attributeUid) {
  }

  @Override
  @Column(name="ATTRIBUTE_VALUE_NR",nullable=false,insertable=false,updatable=false)
  public AttributeValueKey getAttributeValueKey() {
    return this.getCompositeKey()!=null? this.getCompositeKey().getAttributeValueKey(): null;
  }

  @SuppressWarnings("unused")
  private void setAttributeValueKey(final AttributeValueKey attributeValueKey) {
  }

  @Override
  @Column(name="ITEM_NR",nullable=false,insertable=false,updatable=false)
  public ActionKey getItemKey() {
    return this.getCompositeKey()!=null? this.getCompositeKey().getItemKey(): null;
  }

  @SuppressWarnings("unused")
  private void setItemKey(final ActionKey itemKey) {
  }

  @Override
  @Column(name="VERSION_ID",nullable=false)
  public long getVersionId() {
    Long value=(Long) this.getPropertyImpl(BsiActionList_.versionId);
    // A version never stored reads as 0 instead of failing on a null Long.
    return value!=null? value.longValue() : 0L;
  }

  @Override
  public void setVersionId(final long versionId) {
    this.setPropertyImpl(BsiActionList_.versionId,versionId);
  }

  @Override
  @Transient
  public BsiAction getBsiItem() {
    // Without an item key there is nothing to fetch, so null is returned instead of calling
    // JPA.get with a null id.
    if (this.getItemKey()==null) {
      return null;
    }
    return JPA.get(BsiAction.class,this.getItemKey());
  }

  // Declares a read-only many-to-one join from ITEM_NR to ACTION_NR that queries can name as
  // joinItem; the getter returns null, so the action object itself is reached through getBsiItem.
  @ManyToOne
  @ForeignKey(name="none")
  @JoinColumn(name="ITEM_NR",referencedColumnName="ACTION_NR",updatable=false,insertable=false)
  @SuppressWarnings("unused")
  private BsiAction getJoinItem() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinItem(final BsiAction joinItem) {
  }

  public static java.util.List<BsiActionList> find(final ActionKey itemKeyFilter, final Uid attributeUidFilter, final AttributeValueKey attributeValueKeyFilter) {
    CoreBinds __binds=new CoreBinds();
    IContribution query=QL.select(new CharSequence[]{QL.col("*")}).from(BsiActionList_.TABLE).toContribution();
    // Each non-null filter adds one equality where part whose value is bound through __binds, not
    // written into the SQL text; find(key, null, null) yields one part on itemKey.
    if(itemKeyFilter!=null) query.where(QL.eq(BsiActionList_.itemKey, __binds.setActionKey(itemKeyFilter)));
    if(attributeUidFilter!=null) query.where(QL.eq(BsiActionList_.attributeUid, __binds.setUid(attributeUidFilter)));
    if(attributeValueKeyFilter!=null) query.where(QL.eq(BsiActionList_.attributeValueKey, __binds.setAttributeValueKey(attributeValueKeyFilter)));
    // With all three filters null there is no where part, and an empty list is returned instead of
    // every row.
    if(query.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    return __binds.applyQueryParameters(JPA.createSQL92Query(BsiActionList.class, query.toString())).list();
  }
}
