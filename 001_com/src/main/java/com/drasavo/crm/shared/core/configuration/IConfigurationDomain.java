package com.drasavo.crm.shared.core.configuration;

public interface IConfigurationDomain {
}
