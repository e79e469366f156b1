/*
 * Joins the shared bookmark domain and the server domain contract without adding members.
 */
package com.drasavo.crm.server.core.common.bookmark;

import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.shared.core.common.bookmark.IBookmarkDomain;

public interface IBookmarkServerDomain extends IBookmarkDomain, IServerDomain {
}
