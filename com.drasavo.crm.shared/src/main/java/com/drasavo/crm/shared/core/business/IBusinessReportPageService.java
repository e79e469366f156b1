/*
 * Declares the server calls that fill the business report tables: overview, pipeline, sales funnel
 * pipeline, delivery, project manager, business type, product and sub product. Each takes its
 * report's page param, the form data and the custom column list. Each returns generic
 * AbstractTablePageData, which has to be cast to the report's own page data class to reach typed
 * rows.
 */
package com.drasavo.crm.shared.core.business;

import com.drasavo.crm.shared.core.business.delivery.DeliveryReportTablePageParam;
import com.drasavo.crm.shared.core.business.product.ProductReportTablePageParam;
import com.drasavo.crm.shared.core.business.product.SubProductReportTablePageParam;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

public interface IBusinessReportPageService extends IService {
  AbstractTablePageData getBusinessOverviewTableData(BusinessOverviewTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getBusinessPipelineTableData(BusinessPipelineTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  /**
   * SalesFunnelBusinessPipelineTablePageParam has no fields, and its row class adds none to
   * AbstractBusinessPipelineTableRowData. At this level the call differs from the plain pipeline
   * call only by its types.
   */
  AbstractTablePageData getSalesFunnelBusinessPipelineTableData(SalesFunnelBusinessPipelineTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getDeliveryReportTableData(DeliveryReportTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  /**
   * ProjectManagerReportTablePageParam has no fields either. Its matching page data rows hold a
   * project manager string and six BigDecimal figures.
   */
  AbstractTablePageData getProjectManagerReportTableData(ProjectManagerReportTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getBusinessTypeReportTableData(BusinessTypeReportTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  /**
   * The product and sub product report params come from the product package, not from this one.
   */
  AbstractTablePageData getProductReportTableData(ProductReportTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getSubProductReportTableData(SubProductReportTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
