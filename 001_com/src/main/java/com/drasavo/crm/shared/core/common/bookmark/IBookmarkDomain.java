package com.drasavo.crm.shared.core.common.bookmark;

public interface IBookmarkDomain {
}
