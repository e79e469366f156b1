/*
 * Maps rows of the BSI_CAMPAIGN_LIST table, where each row links a campaign item to one attribute
 * value, as a persistence entity whose identity is the composite key of ITEM_NR, ATTRIBUTE_UID and
 * ATTRIBUTE_VALUE_NR. The same three columns are also exposed through getters marked insertable
 * and updatable false, so they can be read or queried singly but are written only through the
 * composite key. The table uses single-table inheritance with an integer DTYPE discriminator, and
 * rows of this base type carry the value 0. The meta annotations add a many-to-one join from
 * ITEM_NR to the campaign's CAMPAIGN_NR, exposed as joinItem, and a finder over the key parts.
 */
package com.drasavo.crm.server.core.marketing.campaign;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.configuration.attribute.IBsiList;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignKey;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignListKey;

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
 * Each index covers one column only, so lookups by attribute or by attribute value alone do not
 * have to scan the table.
 */
@Table(name = "BSI_CAMPAIGN_LIST")
@DatabaseIndexes(indexes = {
  @DatabaseIndex(name = "BSI_CAMPAIGN_LISTX1", columnNames = {"ATTRIBUTE_UID"}),
  @DatabaseIndex(name = "BSI_CAMPAIGN_LISTX2", columnNames = {"ATTRIBUTE_VALUE_NR"})
})
@MetaJoins(
      manyToOne = @MetaManyToOne(fromColumn = "ITEM_NR", toEntity = IBsiCampaign.class, toColumn = "CAMPAIGN_NR", property = "joinItem"),
      oneToMany = {})
@MetaFinders({
  // The finder's three properties match the three key columns one to one, so a call that supplies
  // all three addresses at most one row.
  @MetaFinder(name = "find", propertyNames = {"itemKey", "attributeUid", "attributeValueKey"})
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(
    superClass = AbstractPersistenceEntityWithCompositeKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class)
public interface IBsiCampaignList
    extends IPersistenceEntity<CampaignListKey>, IBsiList<CampaignKey, BsiCampaign, CampaignListKey> {

  /* start meta data snippet */
  @Id
  @Columns(columns = {
    @Column(name = "ITEM_NR", nullable = false),
    @Column(name = "ATTRIBUTE_UID", nullable = false),
    @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false)
  })
  CampaignListKey getCompositeKey();

  // This setter is the only write path for the key columns, because the per-column getters below
  // are read-only mappings.
  void setCompositeKey(CampaignListKey id);

  // Paired with getVersionId, which maps a non-null VERSION_ID column.
  void setVersionId(final long id);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  /* end meta data snippet */

  @Column(name = "ITEM_NR", nullable = false, insertable = false, updatable = false)
  CampaignKey getItemKey();

  // The attribute UID is converted through the named custom Hibernate type instead of a default
  // mapping.
  @Override
  @Type(type = "Uid_108784")
  @Column(name = "ATTRIBUTE_UID", nullable = false, insertable = false, updatable = false)
  Uid getAttributeUid();

  @Override
  @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false, insertable = false, updatable = false)
  AttributeValueKey getAttributeValueKey();
}
