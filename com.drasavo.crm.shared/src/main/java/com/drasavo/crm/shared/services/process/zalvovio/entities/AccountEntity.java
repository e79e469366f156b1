/*
 * Account wrapper whose two lookups first check exist() and return null when there is no account
 * bean; otherwise they pass an account number from the bean to a service obtained through
 * SERVICES.
 */
package com.drasavo.crm.shared.services.process.zalvovio.entities;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;
import com.drasavo.crm.shared.services.process.zalvovio.AccountBean;
import com.drasavo.crm.shared.services.process.zalvovio.ICardService;
import com.drasavo.crm.shared.services.wsconsumer.IIssuingService;

import java.util.List;

public class AccountEntity extends AbstractEntity<AccountBean> {

  protected AccountEntity() {
  }

  public List<CardEntity> getCardEntities() throws ProcessingException {
    // importBeans drops null card beans, so the list holds only cards that exist.
    return exist() ? AbstractEntity.importBeans(SERVICES.getService(ICardService.class).getAccountCardList(getBean(AccountBean.class).getAccountNr()), CardEntity.class) : null;
  }

  public Long getEffectiveGlobalLimit() throws ProcessingException {
    return exist() ? SERVICES.getService(IIssuingService.class).getEffectiveGlobalLimit(getBean(AccountBean.class).getAccountNo()) : null;
  }

}
