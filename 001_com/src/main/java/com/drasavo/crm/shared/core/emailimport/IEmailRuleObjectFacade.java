package com.drasavo.crm.shared.core.emailimport;

public interface IEmailRuleObjectFacade {
}
