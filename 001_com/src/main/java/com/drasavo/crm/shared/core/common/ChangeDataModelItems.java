package com.drasavo.crm.shared.core.common;

public class ChangeDataModelItems {
}
