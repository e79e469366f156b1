package com.drasavo.crm.shared.core.configuration;

public class ConfigurationDomainSupport {
}
