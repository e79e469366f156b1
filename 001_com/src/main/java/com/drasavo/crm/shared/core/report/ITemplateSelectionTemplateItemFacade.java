package com.drasavo.crm.shared.core.report;

import java.util.Set;
import com.drasavo.crm.shared.core.configuration.code.Uid;
public interface ITemplateSelectionTemplateItemFacade {
  void setTemplateUid(Uid uid);

  void setAvailableLanguageUids(Set<Uid> set);

  void setName(String arg);

  void setDescription(String arg);

  void setTemplateTypeUid(Uid uid);

  void setSortCode(Integer integer);

  void setSenderAndRecipientRequired(boolean arg);

  void setPreferredAddressUsageUid(Uid uid);
}
