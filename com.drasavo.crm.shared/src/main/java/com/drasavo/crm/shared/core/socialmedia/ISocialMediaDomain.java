package com.drasavo.crm.shared.core.socialmedia;

import com.drasavo.crm.shared.core.domain.IDomain;

/**
 * Shared part of the SocialMedia domain.
 */
public interface ISocialMediaDomain extends IDomain {
}
