/*
 * Maps BSI_CAMPAIGN_LIST, whose rows attach one attribute value to a campaign under a three-column
 * composite key made of campaign number, attribute uid and attribute value number. Only the
 * composite key is stored; the three single getters read their part from it and map the same
 * columns read-only, so queries can filter on each part while inserts and updates go through the
 * key alone. getBsiItem and the join accessor lead back to the owning BsiCampaign. The static find
 * builds an SQL92 query from the optional filters, using the property names in BsiCampaignList_.
 */
package com.drasavo.crm.server.core.marketing.campaign;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignKey;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignListKey;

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
@Table(name = "BSI_CAMPAIGN_LIST")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_CAMPAIGN_LISTX1", columnNames = {
        "ATTRIBUTE_UID" }),
    @DatabaseIndex(name = "BSI_CAMPAIGN_LISTX2", columnNames = {
        "ATTRIBUTE_VALUE_NR" }) })
@MetaFinders(
@MetaFinder(name = "find", propertyNames = {"itemKey", "attributeUid", "attributeValueKey", }))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("0")
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
public class BsiCampaignList extends AbstractPersistenceEntityWithCompositeKey<CampaignListKey> implements IBsiCampaignList {

  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Columns(
      columns = {
          @Column(name = "ITEM_NR", nullable = false),
          @Column(name = "ATTRIBUTE_UID", nullable = false),
          @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false) })
  public CampaignListKey getCompositeKey() {
    return (CampaignListKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(CampaignListKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  // The column is marked insertable and updatable false because ATTRIBUTE_UID is already written
  // as part of the composite key; mapping it twice as writable would clash.
  @Type(
      type = "Uid_108784")
  @Column(name = "ATTRIBUTE_UID", nullable = false, insertable = false, updatable = false)
  @Override
  public Uid getAttributeUid() {
    // A null composite key, as on a new entity, gives null rather than a NullPointerException; the
    // item and value getters below follow the same rule.
    return getCompositeKey() != null ? getCompositeKey().getAttributeUid() : null;
  }

  @SuppressWarnings("unused")
  private void setAttributeUid(Uid attributeUid) {
    // this is a fake setter for path traversions in JPA only
  }

  @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false, insertable = false, updatable = false)
  @Override
  public AttributeValueKey getAttributeValueKey() {
    return getCompositeKey() != null ? getCompositeKey().getAttributeValueKey() : null;
  }

  @SuppressWarnings("unused")
  private void setAttributeValueKey(AttributeValueKey attributeValueKey) {
    // this is a fake setter for path traversions in JPA only
  }

  @Column(name = "ITEM_NR", nullable = false, insertable = false, updatable = false)
  @Override
  public CampaignKey getItemKey() {
    return getCompositeKey() != null ? getCompositeKey().getItemKey() : null;
  }

  @SuppressWarnings("unused")
  private void setItemKey(CampaignKey itemKey) {
    // this is a fake setter for path traversions in JPA only
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // Returns 0 when no version has been stored yet, rather than failing on unboxing a null.
    Long value = (Long) getPropertyImpl("versionId");
    return value != null ? value.longValue() : 0L;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  // Returns null when there is no composite key or item key, and otherwise loads the campaign by
  // the item key, the same CAMPAIGN_NR value the join below maps.
  @Override
  @Transient
  public BsiCampaign getBsiItem() {
    if (getItemKey() == null) {
      return null;
    }
    return JPA.get(BsiCampaign.class, getItemKey());
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "ITEM_NR", referencedColumnName = "CAMPAIGN_NR", insertable = false, updatable = false)
  @SuppressWarnings("unused")
  private BsiCampaign getJoinItem() {
    // this is a fake getter for path traversions in JPA only
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinItem(BsiCampaign joinItem) {
    // this is a fake setter for path traversions in JPA only
  }

  // Each non-null filter adds one equality where part bound through CoreBinds, so find(k, null,
  // null) yields a single condition on itemKey. With all three filters null no where part exists
  // and an empty list is returned, never the whole table. The query selects every column, and the
  // bound values are applied just before the list is fetched.
  public static List<BsiCampaignList> find(CampaignKey itemKeyFilter, Uid attributeUidFilter, AttributeValueKey attributeValueKeyFilter) {
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*")).from(BsiCampaignList_.TABLE).toContribution();
    if (itemKeyFilter != null) {
      contrib.where(QL.eq(BsiCampaignList_.itemKey, binds.setCampaignKey(itemKeyFilter)));
    }
    if (attributeUidFilter != null) {
      contrib.where(QL.eq(BsiCampaignList_.attributeUid, binds.setUid(attributeUidFilter)));
    }
    if (attributeValueKeyFilter != null) {
      contrib.where(QL.eq(BsiCampaignList_.attributeValueKey, binds.setAttributeValueKey(attributeValueKeyFilter)));
    }
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }

    return binds.applyQueryParameters(JPA.createSQL92Query(BsiCampaignList.class, contrib.toString())).list();
  }
}
