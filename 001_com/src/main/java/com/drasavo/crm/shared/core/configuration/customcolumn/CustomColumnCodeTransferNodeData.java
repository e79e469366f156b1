package com.drasavo.crm.shared.core.configuration.customcolumn;

public class CustomColumnCodeTransferNodeData {
}
