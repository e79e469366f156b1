package com.drasavo.crm.shared.core.groupware;

public class GroupwareItemChangedClientNotification {
}
