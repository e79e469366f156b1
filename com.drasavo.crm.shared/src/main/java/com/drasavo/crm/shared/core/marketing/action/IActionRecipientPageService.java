/*
 * Loads the recipient tables of an action, with one method each for company, person and
 * person-relation recipients. Each method takes its own page param (the person ones carry a
 * PersonKey or a RelationKey), form data and a list of CustomColumnDescriptor, and returns the
 * result as the generic AbstractTablePageData.
 */
package com.drasavo.crm.shared.core.marketing.action;

import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import java.util.List;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import org.eclipse.scout.service.IService;

public interface IActionRecipientPageService extends IService {
  AbstractTablePageData getCompanyActionRecipientTableData(CompanyActionRecipientTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getPersonActionRecipientTableData(PersonActionRecipientTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getPersonRelationActionRecipientTableData(PersonRelationActionRecipientTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
