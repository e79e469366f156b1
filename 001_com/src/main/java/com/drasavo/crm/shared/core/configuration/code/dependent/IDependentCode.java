package com.drasavo.crm.shared.core.configuration.code.dependent;

public interface IDependentCode {
}
