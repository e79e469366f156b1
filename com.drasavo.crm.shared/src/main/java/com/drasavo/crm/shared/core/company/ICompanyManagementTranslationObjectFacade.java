/*
 * Facade whose only member gives access to the translation items facade.
 */
package com.drasavo.crm.shared.core.company;

public interface ICompanyManagementTranslationObjectFacade {
  ICompanyManagementTranslationTranslationItemsFacade getTranslationItems();
}
