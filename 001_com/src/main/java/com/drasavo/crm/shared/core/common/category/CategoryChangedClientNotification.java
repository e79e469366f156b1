package com.drasavo.crm.shared.core.common.category;

public class CategoryChangedClientNotification {
}
