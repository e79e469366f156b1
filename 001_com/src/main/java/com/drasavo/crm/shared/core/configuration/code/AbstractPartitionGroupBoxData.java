package com.drasavo.crm.shared.core.configuration.code;

public abstract class AbstractPartitionGroupBoxData {
}
