package com.drasavo.crm.shared.core.report;

import com.drasavo.crm.shared.core.domain.IDomainKey;
import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import org.eclipse.scout.service.IService;

public interface IDocumentSupportService extends IService {
  void findEmailAddressForAnonymEmailCorrespondence(CaseKey caseKey) throws ProcessingException;

  String resolveEntityName(CompanyKey companyKey) throws ProcessingException;

  String resolveEntityName(IDomainKey key) throws ProcessingException;

  String findEmailAddressForAnonymEmailCorrespondence(IDomainKey wizardKey) throws ProcessingException;

  Object load(DocumentData documentData0, boolean arg1) throws ProcessingException;
}
