package com.drasavo.crm.shared.core.configuration.code;

public interface ICodeObjectFacade {
}
