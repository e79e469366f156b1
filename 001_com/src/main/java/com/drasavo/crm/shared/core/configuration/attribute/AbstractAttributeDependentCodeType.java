package com.drasavo.crm.shared.core.configuration.attribute;

public abstract class AbstractAttributeDependentCodeType {
}
