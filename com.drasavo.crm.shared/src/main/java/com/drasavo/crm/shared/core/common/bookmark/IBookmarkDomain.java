package com.drasavo.crm.shared.core.common.bookmark;

import com.drasavo.crm.shared.core.domain.IDomain;

/**
 * Shared part of the bookmark domain.
 */
public interface IBookmarkDomain extends IDomain {
}
