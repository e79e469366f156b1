/*
 * Combines the shared utility domain with the server domain and adds conversions of free text into
 * full-text query strings.
 */
package com.drasavo.crm.server.core.common;

import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.shared.core.common.IUtilityDomain;

public interface IUtilityServerDomain extends IUtilityDomain, IServerDomain {

  String toFullTextQuery(String text);

  String toFullTextQuery(String text, String language, boolean formatQuery);

  String toSingleTokenFullTextQuery(String text);
}
