package com.drasavo.crm.shared.services.process.zalvovio.entities;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.SERVICES;
import com.drasavo.crm.shared.services.process.zalvovio.CaseBean;
import com.drasavo.crm.shared.services.process.zalvovio.ICaseService;

public class CaseEntity extends AbstractEntity<CaseBean> {

  protected CaseEntity() {
  }

  public CaseEntity(Long caseId) throws ProcessingException {
    // If the service returns null for this id, exist() is false afterwards.
    setBean(SERVICES.getService(ICaseService.class).getCase(caseId));
  }

}
