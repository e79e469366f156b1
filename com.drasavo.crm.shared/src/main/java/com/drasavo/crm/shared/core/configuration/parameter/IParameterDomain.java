package com.drasavo.crm.shared.core.configuration.parameter;

import com.drasavo.crm.shared.core.domain.IDomain;

/**
 * Shared part of the parameter domain.
 */
public interface IParameterDomain extends IDomain {
}
