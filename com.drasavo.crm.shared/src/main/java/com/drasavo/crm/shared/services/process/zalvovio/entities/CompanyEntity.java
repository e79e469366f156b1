/*
 * Company wrapper loaded by entity number through ICompanyService; getAccounts turns the company's
 * account beans into AccountEntity objects via importBeans, keeping only non-null beans.
 */
package com.drasavo.crm.shared.services.process.zalvovio.entities;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;
import com.drasavo.crm.shared.services.process.zalvovio.CompanyBean;
import com.drasavo.crm.shared.services.process.zalvovio.IAccountService;
import com.drasavo.crm.shared.services.process.zalvovio.ICompanyService;

import java.util.List;

public class CompanyEntity extends AbstractEntity<CompanyBean> {

  protected CompanyEntity() {
  }

  public CompanyEntity(Long entityNr) throws ProcessingException {
    setBean(SERVICES.getService(ICompanyService.class).getCompany(entityNr));
  }

  public List<AccountEntity> getAccounts() throws ProcessingException {
    // Returns null rather than an empty list when no company bean exists, so callers must tell the
    // two cases apart.
    return exist() ? AbstractEntity.importBeans(SERVICES.getService(IAccountService.class).getCompanyAccountsList(getBean(CompanyBean.class).getCompanyNr()), AccountEntity.class) : null;
  }

}
