/*
 * Declares report generation, which turns a SearchFilter into a list of ComplianceReportBean rows,
 * and a map of ComplianceComment values keyed by Long numbers.
 */
package com.drasavo.crm.shared.services.custom.compliance;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import org.eclipse.scout.rt.shared.services.common.jdbc.SearchFilter;

import java.util.List;
import java.util.Map;

public interface IComplianceService extends IService {

  List<ComplianceReportBean> generateReport(SearchFilter filter) throws ProcessingException;

  Map<Long, ComplianceComment> getComplianceHeaderMap() throws ProcessingException;

}
