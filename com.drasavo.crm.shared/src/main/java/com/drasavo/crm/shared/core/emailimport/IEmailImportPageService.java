/*
 * Declares the server calls that fill the tables of the email import pages. Each method takes
 * three inputs: a parameter object specific to its page, the form data of the page's search form
 * and a list of custom column descriptors. It returns the rows as generic table page data, and
 * each can fail with a ProcessingException.
 */
package com.drasavo.crm.shared.core.emailimport;

import com.drasavo.crm.shared.core.emailaccount.EmailRuleFilterSearchMigrationTablePageParam;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

/**
 * Service of the email import pages (implemented by EmailImportPageService).
 */
public interface IEmailImportPageService extends IService {
  AbstractTablePageData getEmailRuleTableData(EmailRuleCodeTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getEmailRulesTableData(EmailRulesTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  /**
   * Unlike the other parameter types here, the migration parameter comes from the emailaccount
   * package.
   */
  AbstractTablePageData getEmailRuleFilterSearchMigrationTableData(EmailRuleFilterSearchMigrationTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getAllEmailTableData(AllEmailTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getErrorEmailTableData(ErrorEmailTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  /**
   * The return is declared as the generic base type, so a caller needing RuleEmailTablePageData
   * rows must cast it.
   */
  AbstractTablePageData getRuleEmailTableData(RuleEmailTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  /**
   * UnprocessedEmailTablePageParam has no fields, so the search form data and custom columns are
   * the only inputs that can narrow this table.
   */
  AbstractTablePageData getUnprocessedEmailTableData(UnprocessedEmailTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
