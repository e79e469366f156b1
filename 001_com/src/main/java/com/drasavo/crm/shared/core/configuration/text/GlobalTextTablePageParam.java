package com.drasavo.crm.shared.core.configuration.text;

public class GlobalTextTablePageParam {
}
