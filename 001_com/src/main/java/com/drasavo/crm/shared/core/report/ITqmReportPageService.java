package com.drasavo.crm.shared.core.report;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.core.employee.tqm.WeekDayTqmReportTablePageData;
import com.drasavo.crm.shared.core.employee.tqm.MonthTqmReportTablePageData;
import org.eclipse.scout.service.IService;

public interface ITqmReportPageService extends IService {
  void checkPermissions() throws ProcessingException;

  IContribution createQueryContribution() throws ProcessingException;

  void postProcessData(MonthTqmReportTablePageData tablePageData) throws ProcessingException;

  void postProcessData(WeekDayTqmReportTablePageData tablePageData) throws ProcessingException;
}
