package com.drasavo.crm.shared.core.common.sharing;

public interface ISharingDomain {
}
