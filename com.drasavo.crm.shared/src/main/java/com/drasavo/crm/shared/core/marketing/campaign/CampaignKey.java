package com.drasavo.crm.shared.core.marketing.campaign;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

public final class CampaignKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  /**
   * One descriptor is shared by all instances and registered by CampaignDomainSupport.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(CampaignKey.class, 359571L, "Campaign", "Campaigns");

  /**
   * Private so that every instance comes from create. As a result no CampaignKey ever wraps 0 or
   * null.
   */
  private CampaignKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static CampaignKey create(Long value) {
    return value == null || value.longValue() == 0 ? null : new CampaignKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
