package com.drasavo.crm.shared.core.common;

public class CoreDataModelUtility {
}
