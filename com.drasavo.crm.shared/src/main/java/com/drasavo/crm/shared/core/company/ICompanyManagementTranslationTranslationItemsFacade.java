/*
 * Items facade whose addItem returns an item facade to fill with language and name.
 */
package com.drasavo.crm.shared.core.company;

public interface ICompanyManagementTranslationTranslationItemsFacade {
  ICompanyManagementTranslationTranslationItemFacade addItem();
}
