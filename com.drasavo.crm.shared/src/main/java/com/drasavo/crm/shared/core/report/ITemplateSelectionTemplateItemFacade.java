/*
 * Setters for one selectable template item: its Uid, name, description, template type, sort code
 * and set of available language Uids. Further setters record whether sender and recipient are
 * required and a preferred address usage Uid.
 */
package com.drasavo.crm.shared.core.report;

import java.util.Set;
import com.drasavo.crm.shared.core.configuration.code.Uid;
public interface ITemplateSelectionTemplateItemFacade {
  void setTemplateUid(Uid templateUid);

  void setAvailableLanguageUids(Set<Uid> availableLanguageUids);

  void setName(String name);

  void setDescription(String description);

  void setTemplateTypeUid(Uid templateTypeUid);

  void setSortCode(Integer sortCode);

  void setSenderAndRecipientRequired(boolean senderAndRecipientRequired);

  void setPreferredAddressUsageUid(Uid preferredAddressUsageUid);
}
