package com.drasavo.crm.shared.core.company;

import com.drasavo.crm.shared.core.configuration.code.Uid;

public interface ICompanyManagementTranslationTranslationItemFacade {
  void setLanguageUid(Uid arg0);

  void setName(String arg0);
}
