package com.drasavo.crm.shared.core.configuration.io;

public interface ConfigurationTransferItems {
}
