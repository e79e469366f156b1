/*
 * Declares a Scout service contract for company data. It resolves a company number from a
 * SearchFilter or an external customer id, and loads CompanyBean objects plainly, through a cache
 * or with salutation. It also lists related PersonBean or CompanyBean entries, creates
 * controlling-owner relations, and fills caller-supplied table field data with company addresses
 * for a workflow.
 */
package com.drasavo.crm.shared.services.process.zalvovio;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;
import org.eclipse.scout.rt.shared.services.common.jdbc.SearchFilter;

import java.util.List;

public interface ICompanyService extends IService{

  Long getCompanyNr(SearchFilter searchFilter) throws ProcessingException;

  CompanyBean getCompany(Long companyNr) throws ProcessingException;
  
  CompanyBean getCompanyWithCache(Long companyNr) throws ProcessingException;

  List<PersonBean> getControllingOwnerByCompany(Long companyNr) throws ProcessingException;

  int createControllingOwnerRelation(Long relatedCompanyNr, Long companyNr) throws ProcessingException;

  List<PersonBean> getBeziehungenByCompany(Long companyNr) throws ProcessingException;
  
  List<PersonBean> getBeziehungenByPerson(Long personNr)throws ProcessingException;;
  
  List<CompanyBean> getQABeziehungenCompanyByPerson(Long personNr)throws ProcessingException;;
  
  List<CompanyBean> getQABeziehungenCompanyByCompany(Long companyNr)throws ProcessingException;;

  /**
   * Overload of getBeziehungenByCompany that adds an array of type codes; the one-argument form
   * takes no such filter.
   */
  List<PersonBean> getBeziehungenByCompany(Long companyNr, Long[] beziehungType)
      throws ProcessingException;

  Long getCompanyType(Long companyNr) throws ProcessingException;

  Long[] getCompanyCardHolders(Long companyNr) throws ProcessingException;

  List<PersonBean> getBeziehungenCompanyByCompany(Long companyNr)
      throws ProcessingException;

  List<PersonBean> getBeziehungenCompanyByCompany(Long companyNr, Long[] beziehungType)
      throws ProcessingException;
  
  /**
   * Returns nothing, so the addresses reach the caller only through the table object passed in,
   * which must be a live instance.
   */
  void loadCompanyAddressTable(Long workflowId, AbstractTableFieldData table) throws ProcessingException;
  
  CompanyBean getCompanyWithSalutation(Long companyId) throws ProcessingException;
  
  Long getCompanyNrFromADVCustomerID(String customerId) throws ProcessingException;
  

}
