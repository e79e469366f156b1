package com.drasavo.crm.shared.core.emailimport;

/**
 * Facade over the form data of an email rule code (see DomainRegistry.newObjectFacade).
 */
public interface IEmailRuleObjectFacade {
}
