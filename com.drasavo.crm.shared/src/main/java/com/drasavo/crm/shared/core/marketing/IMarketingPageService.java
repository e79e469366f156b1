/*
 * Service contract with four table loaders, each taking its own page parameter, a form data object
 * and a list of custom column descriptors.
 */
package com.drasavo.crm.shared.core.marketing;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.marketing.action.ActionReactionTablePageParam;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

public interface IMarketingPageService extends IService {
  /**
   * Every loader is declared to return the base AbstractTablePageData and to take a plain
   * AbstractFormData. The concrete page data and search form types are therefore not fixed by the
   * signatures.
   */
  AbstractTablePageData getActionReactionTableData(ActionReactionTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getPromotionalItemTableData(PromotionalItemTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getControlOfSuccessTableData(ControlOfSuccessTablePageParam param, AbstractFormData searchFormData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getCurrentCampaignTableData(CurrentCampaignTablePageParam param, AbstractFormData searchFormData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
