/*
 * Declares thirteen server calls that fill the business tables. Each pairs its own page param
 * class with the form data and a list of custom column descriptors, and returns generic
 * AbstractTablePageData. The params here that extend AbstractBusinessTablePageParam each add one
 * key that narrows the list: a UserKey, a PersonKey, a RelationKey or a product Uid. The product
 * table call is the exception, as noted at its method.
 */
package com.drasavo.crm.shared.core.business;

import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import java.util.List;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import org.eclipse.scout.service.IService;

public interface IBusinessPageService extends IService {
  AbstractTablePageData getActionBusinessTableData(ActionBusinessTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getActionUserBusinessTableData(ActionUserBusinessTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getAllBusinessTableData(AllBusinessTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getBusinessChooseTableData(BusinessChooseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getAlternativeBusinessTableData(AlternativeBusinessTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getCompanyBusinessTableData(CompanyBusinessTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  /**
   * OwnBusinessTablePageParam carries a UserKey. The matching OwnBusinessTablePageData rows add
   * font and role strings to the common business row fields.
   */
  AbstractTablePageData getOwnBusinessTableData(OwnBusinessTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  /**
   * PersonBusinessTablePageParam carries a PersonKey, and its matching rows add only a role
   * string.
   */
  AbstractTablePageData getPersonBusinessTableData(PersonBusinessTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  /**
   * ProductBusinessTablePageParam carries a product Uid, and its matching rows add no fields of
   * their own.
   */
  AbstractTablePageData getProductBusinessTableData(ProductBusinessTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  /**
   * Here the param's key is a RelationKey stored as personRelationKey, and the matching rows again
   * add a role string.
   */
  AbstractTablePageData getPersonRelationBusinessTableData(PersonRelationBusinessTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getTicketBusinessTableData(TicketBusinessTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getTeamBusinessTableData(TeamBusinessTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  /**
   * ProductTablePageParam does not extend AbstractBusinessTablePageParam and holds only a
   * BusinessKey. ProductTablePageData builds on AbstractTablePageData directly, and its rows
   * declare no fields of their own.
   */
  AbstractTablePageData getProductTableData(ProductTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
