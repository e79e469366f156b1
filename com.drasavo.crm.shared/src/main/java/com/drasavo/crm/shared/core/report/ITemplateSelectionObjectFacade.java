/*
 * Template selection object contract. It offers the template item collection, a default recipient
 * language that can be read and set, and an entity language that can be read. It also has setters
 * for the default recipient key, the locale and the default sender user key.
 */
package com.drasavo.crm.shared.core.report;

import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.user.UserKey;
import java.util.Locale;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
public interface ITemplateSelectionObjectFacade {
  ITemplateSelectionTemplateItemsFacade getTemplateItems();

  Uid getDefaultRecipientLanguageUid();

  void setDefaultRecipientLanguageUid(Uid defaultRecipientLanguageUid);

  Uid getEntityLanguageUid();

  void setDefaultRecipientKey(ILegalEntityKey defaultRecipientKey);

  void setLocale(Locale locale);

  void setDefaultSenderUserKey(UserKey defaultSenderUserKey);
}
