/*
 * Declares the service that fills the interest-related table pages. Each method takes three
 * inputs: its own page parameter object, a form data object with search values, and a list of
 * custom column descriptors. Each returns the shared AbstractTablePageData base type, so the
 * signature does not fix the concrete row type. Every method may throw ProcessingException.
 */
package com.drasavo.crm.shared.core.person.interest;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

public interface IInterestPageService extends IService {
  /**
   * The company, person and person relation variants differ only in their parameter class, which
   * tells the service what to scope the rows to.
   */
  AbstractTablePageData getCompanyPersonInterestTableData(CompanyPersonInterestTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getPersonPersonInterestTableData(PersonPersonInterestTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getPersonRelationPersonInterestTableData(PersonRelationPersonInterestTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getAssignedPersonInterestTableData(AssignedPersonInterestTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  /**
   * Assigned and not-assigned lists take separate parameter classes, so each can change without
   * affecting the other.
   */
  AbstractTablePageData getNotAssignedPersonInterestTableData(NotAssignedPersonInterestTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  /**
   * InterestGroupTablePageParam declares no fields, so this call gets its input only from formData
   * and customColumns.
   */
  AbstractTablePageData getInterestGroupTableData(InterestGroupTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  /**
   * InterestTablePageParam carries an interest group Uid that the interest list can be narrowed
   * by.
   */
  AbstractTablePageData getInterestTableData(InterestTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
