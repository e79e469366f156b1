package com.drasavo.crm.shared.core.common.lookup;

public interface IBatchKeyLookupService {
}
