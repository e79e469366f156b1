package com.drasavo.crm.shared.core.configuration.parameter;

public interface IParameterDomain {
}
