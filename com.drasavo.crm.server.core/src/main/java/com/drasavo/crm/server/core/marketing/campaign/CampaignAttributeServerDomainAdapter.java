/*
 * Ties campaign attributes into the generic attribute handling: it names the code type of the
 * attributes, BsiCampaign as the entity that owns them and BsiCampaignList as the entity holding
 * one row per chosen value.
 */
package com.drasavo.crm.server.core.marketing.campaign;

import com.drasavo.crm.server.core.configuration.attribute.AbstractAttributeServerDomainAdapter;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignAttributeCodeType;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignKey;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignListKey;

import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.shared.services.common.code.CODES;

public class CampaignAttributeServerDomainAdapter extends AbstractAttributeServerDomainAdapter<CampaignKey, CampaignListKey> {

  @Override
  public CampaignAttributeCodeType getAttributeCodeType() {
    return CODES.getCodeType(CampaignAttributeCodeType.class);
  }

  @Override
  public Class<? extends IPersistenceEntity<CampaignKey>> getOwnerEntity() {
    return BsiCampaign.class;
  }

  @Override
  public Class<BsiCampaignList> getMultiValueEntity() {
    return BsiCampaignList.class;
  }

  /**
   * The three parts go into the key in the same order as the ITEM_NR, ATTRIBUTE_UID and
   * ATTRIBUTE_VALUE_NR columns of BsiCampaignList.
   */
  @Override
  protected CampaignListKey createMultiValueKey(CampaignKey domainKey, Uid attributeUid, AttributeValueKey attributeValueKey) {
    return CampaignListKey.createEx(domainKey, attributeUid, attributeValueKey);
  }
}
