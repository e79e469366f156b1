/*
 * Service contract for three template tables: the template list, template migration and invalid
 * templates migration. Each method takes its own page param, with the two migration params coming
 * from the migration package, plus form data and custom column descriptors. Each returns the
 * generic AbstractTablePageData or throws ProcessingException.
 */
package com.drasavo.crm.shared.core.report;

import com.drasavo.crm.shared.core.report.migration.TemplateMigrationTablePageParam;
import com.drasavo.crm.shared.core.report.migration.InvalidTemplatesMigrationTablePageParam;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import java.util.List;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ITemplatePageService extends IService {
  AbstractTablePageData getTemplateTableData(TemplateTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getTemplateMigrationTableData(TemplateMigrationTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getInvalidTemplatesMigrationTableData(InvalidTemplatesMigrationTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
