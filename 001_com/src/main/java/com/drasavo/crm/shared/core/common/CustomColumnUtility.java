package com.drasavo.crm.shared.core.common;

public class CustomColumnUtility {
}
