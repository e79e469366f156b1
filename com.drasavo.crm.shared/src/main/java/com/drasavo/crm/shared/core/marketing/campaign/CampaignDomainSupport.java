/*
 * Registers the campaign key descriptors, code types and permissions with DomainRegistry when
 * initialize runs, and resolves display texts for campaign keys through CampaignLookupCall. getId
 * always returns the fixed ID constant. getDisplayName returns text only for a CampaignKey; it
 * returns null for any other key or when the lookup throws.
 */
package com.drasavo.crm.shared.core.marketing.campaign;

import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;

/**
 * Shared support of the Campaign domain: registers its keys, code types and permissions.
 */
public class CampaignDomainSupport implements ICampaignDomain {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(CampaignDomainSupport.class);
  public static final int ID = 71413;

  @Override
  public int getId() {
    return ID;
  }

  @Override
  public void initialize() {
    DomainRegistry.registerDomainKeyDescriptor(CampaignKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(CampaignListKey.DESCRIPTOR);
    DomainRegistry.registerCodeType(CampaignAttributeCodeType.class);
    DomainRegistry.registerCodeType(CampaignStatusCodeType.class);
    DomainRegistry.registerPermission(CreateCampaignPermission.class);
    DomainRegistry.registerPermission(DeleteCampaignPermission.class);
    DomainRegistry.registerPermission(ReadCampaignPermission.class);
    DomainRegistry.registerPermission(UpdateCampaignPermission.class);
  }

  @Override
  public String getDisplayName(IDomainKey key) {
    // Keys of other types fall through to null, including CampaignListKey, which is registered
    // above.
    if (key instanceof CampaignKey) {
      try {
        return CoreUtility.getKeyLookupText(CampaignLookupCall.class, key);
      }
      catch (ProcessingException e) {
        // A failed lookup is logged as a warning and swallowed, so the caller gets null instead of
        // an exception.
        LOG.warn("no text for " + key, e);
      }
    }
    return null;
  }
}
