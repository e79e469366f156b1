package com.drasavo.crm.shared.core.report;

import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.ql.IContribution;
import com.drasavo.crm.shared.core.report.migration.TemplateMigrationTablePageData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import java.util.List;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ITemplatePageService extends IService {
  TemplateTablePageData getTemplateTableData(TemplateTablePageParam templateTablePageParam0, TemplateSearchFormData templateSearchFormData1, Object arg2) throws ProcessingException;

  AbstractTablePageData getTemplateTableData(TemplateTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  void checkPermissions() throws ProcessingException;

  IContribution createQueryContribution();

  void postProcessData(AbstractTemplateTablePageData tablePageData) throws ProcessingException;

  TemplateTablePageData execute(AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  HQuery<?> createQuery(IContribution contrib, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  protected AbstractTemplateTablePageData createTablePageData() throws ProcessingException;

  protected void adaptContribution(IContribution contrib) throws ProcessingException;

  void postProcessData(TemplateMigrationTablePageData tablePageData) throws ProcessingException;
}
