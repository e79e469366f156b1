package com.drasavo.crm.shared.core.configuration.attribute;

public interface IAttributeCode {
}
