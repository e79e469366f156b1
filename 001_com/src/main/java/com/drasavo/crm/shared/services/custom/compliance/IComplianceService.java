package com.drasavo.crm.shared.services.custom.compliance;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;
import com.drasavo.scout.shared.services.common.sql.SearchFilter;

import java.util.List;
import java.util.Map;

/**
 * Builds compliance report rows that match the given search filter.
 */
public interface IComplianceService extends IService {

  List<ComplianceReportBean> generateReport(SearchFilter filter) throws ProcessingException;

  /**
   * Header comments keyed by a Long number.
   */
  Map<Long, ComplianceComment> getComplianceHeaderMap() throws ProcessingException;

}
