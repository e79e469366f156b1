package com.drasavo.crm.shared.core.configuration.sourcesystem;

public interface IMappingObjectFacade {
}
