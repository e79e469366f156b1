package com.drasavo.crm.shared.core.process.pcase;

import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.service.IService;

public interface ICaseProcessService extends IService {
  Uid getCaseStatus(CaseKey caseKey) throws ProcessingException;

  CaseKey getCaseKeyForCaseNo(String caseNo);

  String getHtmlPreviewForSummary(CaseKey caseKey) throws ProcessingException;
}
