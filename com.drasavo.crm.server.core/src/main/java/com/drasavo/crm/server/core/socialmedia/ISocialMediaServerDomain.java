/*
 * Server-side social media domain contract, joining the shared social media domain with the server
 * domain contract.
 */
package com.drasavo.crm.server.core.socialmedia;

import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.shared.core.socialmedia.ISocialMediaDomain;

public interface ISocialMediaServerDomain extends ISocialMediaDomain, IServerDomain {
}
