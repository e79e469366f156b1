package com.drasavo.crm.shared.core.configuration.customtable;

public class CustomTablePageParam {
}
