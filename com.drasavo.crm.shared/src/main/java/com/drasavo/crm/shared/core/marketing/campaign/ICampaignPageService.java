/*
 * Service that loads the data for each campaign table page, with one method per page. Each method
 * takes that page's own parameter object, the form data and the list of custom column descriptors.
 * Every method returns the general AbstractTablePageData, so a caller that needs the concrete page
 * data type, such as CampaignRecipientTablePageData, has to cast. Failures are declared as
 * ProcessingException.
 */
package com.drasavo.crm.shared.core.marketing.campaign;

import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import java.util.List;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ICampaignPageService extends IService {
  /**
   * formData is typed only as AbstractFormData, so the signature accepts any form data here; the
   * page parameter type is what ties the call to one page.
   */
  AbstractTablePageData getCampaignRecipientTableData(CampaignRecipientTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getCampaignTableData(CampaignTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getCampaignChooseTableData(CampaignChooseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getCampaignCommunicationAnalysisTableData(CampaignCommunicationAnalysisTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getCampaignBusinessAnalysisTableData(CampaignBusinessAnalysisTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getCampaignTaskAnalysisTableData(CampaignTaskAnalysisTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getCampaignCaseAnalysisTableData(CampaignCaseAnalysisTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
