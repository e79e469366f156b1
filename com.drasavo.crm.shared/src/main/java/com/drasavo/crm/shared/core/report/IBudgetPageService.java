/*
 * Remote service contract that returns table page data for four budget views: personal, team, all
 * and advisor report. Each method takes its own page param type, a form data object and a list of
 * custom column descriptors. Each returns the generic AbstractTablePageData, so a caller that
 * needs typed rows, such as PersonalBudgetTablePageData, must cast the result. Failures surface as
 * ProcessingException.
 */
package com.drasavo.crm.shared.core.report;

import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import java.util.List;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import org.eclipse.scout.service.IService;

public interface IBudgetPageService extends IService {
  AbstractTablePageData getPersonalBudgetTableData(PersonalBudgetTablePageParam input, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getTeamBudgetTableData(TeamBudgetTablePageParam input, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getAllBudgetTableData(AllBudgetTablePageParam input, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getAdvisorReportTableData(AdvisorBudgetTablePageParam input, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

}
