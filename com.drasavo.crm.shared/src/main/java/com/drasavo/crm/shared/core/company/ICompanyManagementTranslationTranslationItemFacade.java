/*
 * One translation entry, filled through its language Uid and its name.
 */
package com.drasavo.crm.shared.core.company;

import com.drasavo.crm.shared.core.configuration.code.Uid;

public interface ICompanyManagementTranslationTranslationItemFacade {
  void setLanguageUid(Uid languageUid);

  void setName(String name);
}
