package com.drasavo.crm.shared.core.configuration;

import com.drasavo.crm.shared.core.domain.IDomain;

/**
 * Shared part of the configuration domain.
 */
public interface IConfigurationDomain extends IDomain {
}
