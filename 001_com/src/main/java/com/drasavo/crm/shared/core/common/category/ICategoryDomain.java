package com.drasavo.crm.shared.core.common.category;

public interface ICategoryDomain {
}
