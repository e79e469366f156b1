package com.drasavo.crm.shared.core.configuration.io;

public class ConfigurationTransferItemStatus {
}
