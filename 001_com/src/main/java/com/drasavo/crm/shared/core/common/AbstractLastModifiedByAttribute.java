package com.drasavo.crm.shared.core.common;

public abstract class AbstractLastModifiedByAttribute {
}
