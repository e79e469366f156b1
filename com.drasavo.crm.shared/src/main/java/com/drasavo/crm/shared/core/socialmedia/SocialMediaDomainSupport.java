/*
 * Domain support for the social media domain: it reports its numeric domain id and, when
 * initialize runs, registers the domain's Twitter key descriptors and search-definition permission
 * classes with the static DomainRegistry. Nothing is registered on construction, so these entries
 * exist only after initialize has been called.
 */
package com.drasavo.crm.shared.core.socialmedia;

import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.socialmedia.twitter.CreateTwitterSearchDefinitionPermission;
import com.drasavo.crm.shared.core.socialmedia.twitter.DeleteTwitterSearchDefinitionPermission;
import com.drasavo.crm.shared.core.socialmedia.twitter.ReadTwitterSearchDefinitionPermission;
import com.drasavo.crm.shared.core.socialmedia.twitter.TwitterJobRunCaseKey;
import com.drasavo.crm.shared.core.socialmedia.twitter.TwitterSearchKey;
import com.drasavo.crm.shared.core.socialmedia.twitter.UcOauthTokenKey;
import com.drasavo.crm.shared.core.socialmedia.twitter.UpdateTwitterSearchDefinitionPermission;

/**
 * Shared support of the SocialMedia domain: registers its keys, code types and permissions.
 */
public class SocialMediaDomainSupport implements ISocialMediaDomain {
  public static final int ID = 71414;

  @Override
  public int getId() {
    return ID;
  }

  @Override
  public void initialize() {
    // Key descriptors come first, then permissions; each descriptor is read from the key class's
    // static DESCRIPTOR field, which initializes that key class on first access.
    DomainRegistry.registerDomainKeyDescriptor(TwitterJobRunCaseKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(TwitterSearchKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(UcOauthTokenKey.DESCRIPTOR);
    DomainRegistry.registerPermission(CreateTwitterSearchDefinitionPermission.class);
    DomainRegistry.registerPermission(DeleteTwitterSearchDefinitionPermission.class);
    DomainRegistry.registerPermission(ReadTwitterSearchDefinitionPermission.class);
    DomainRegistry.registerPermission(UpdateTwitterSearchDefinitionPermission.class);
  }

  @Override
  public String getDisplayName(IDomainKey key) {
    // Returns null for every key, so this domain supplies no display name of its own.
    return null;
  }
}
