package com.drasavo.crm.shared.core.process.cache;

public class ProcessDefinitionChangedClientNotification {
}
