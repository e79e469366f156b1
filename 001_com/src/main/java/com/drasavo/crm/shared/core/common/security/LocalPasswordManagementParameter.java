package com.drasavo.crm.shared.core.common.security;

public class LocalPasswordManagementParameter {
}
