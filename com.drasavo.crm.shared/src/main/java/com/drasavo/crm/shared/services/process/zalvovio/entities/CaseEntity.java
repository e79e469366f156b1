/*
 * Case wrapper: the Long constructor fetches the bean from ICaseService, while the protected
 * constructor lets importBeans build instances by reflection before setBean fills them.
 */
package com.drasavo.crm.shared.services.process.zalvovio.entities;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;
import com.drasavo.crm.shared.services.process.zalvovio.CaseBean;
import com.drasavo.crm.shared.services.process.zalvovio.ICaseService;

public class CaseEntity extends AbstractEntity<CaseBean> {

  protected CaseEntity() {
  }

  public CaseEntity(Long caseId) throws ProcessingException {
    setBean(SERVICES.getService(ICaseService.class).getCase(caseId));
  }

}
