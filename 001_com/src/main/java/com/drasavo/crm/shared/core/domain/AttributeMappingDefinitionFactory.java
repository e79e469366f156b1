package com.drasavo.crm.shared.core.domain;

public class AttributeMappingDefinitionFactory {
}
