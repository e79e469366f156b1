/*
 * Declares the remote service contract behind the administration outline. Its table getters return
 * two-dimensional Object arrays, mostly narrowed by a SearchFilter plus extra keys such as a
 * parent, list, owner or mode value. The methods that change ABBE entries, excluded clients and
 * reschedules return an int instead. Every method may throw ProcessingException.
 */
package com.drasavo.crm.shared.services.outline;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import com.drasavo.crm.shared.services.process.ABBEEditFormData;
import org.eclipse.scout.rt.shared.services.common.jdbc.SearchFilter;

import java.util.Date;

public interface IAdministrationOutlineService extends IService {

  /**
   * Returns a single description string for a user code number and an advisor company number, not
   * table data.
   */
  String getUserCodeDescription(Long userCodeNr, Long advisorCompanyNr) throws ProcessingException;

  /* Tables */

  Object[][] getPartnerTableData(SearchFilter filter) throws ProcessingException;

  /* Tables */
  Object[][] getABBEInformationTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getABBERecipientsTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getABBERecipientsExportsTableData(SearchFilter filter, Long isoCode) throws ProcessingException;

  /**
   * Overload of the filter-only getABBEInformationTableData above. Besides the filter, it takes an
   * advisor company number, analysis type, language, two descriptions, a next execution date and a
   * separate advisor company filter value.
   */
  Object[][] getABBEInformationTableData(SearchFilter filter, Long advisorCompanyNr, String analysisType, String language, String description, String descriptionDE, Date nextExecution, Long advisorCompanyNrFilter) throws ProcessingException;

  /**
   * One of the few table getters here that takes no filter or key at all.
   */
  Object[][] getABBEExcludedClientsTableData() throws ProcessingException;

  Object[][] getABBESourcesTableData(Long list) throws ProcessingException;

  Object[][] getABBESouceCodesTableData(Long nr1, Long list) throws ProcessingException;

  /**
   * Takes an array of information numbers, so several entries go in one call; like the other ABBE
   * mutators, it returns an int.
   */
  int deleteABBEInformationEntry(Long[] informationNr) throws ProcessingException;

  /**
   * Update and create both take the whole ABBEEditFormData rather than single fields.
   */
  int updateABBEInformationEntry(ABBEEditFormData abbeEditFormData) throws ProcessingException;

  int createABBEInformationEntry(ABBEEditFormData nextData) throws ProcessingException;

  int addABBEExcludedClientsTableData(String companyNr) throws ProcessingException;

  /**
   * Removal takes an array of company numbers as strings, while adding takes a single string.
   */
  int delABBEExcludedClientsTableData(String[] companyNr) throws ProcessingException;

  /**
   * Two reschedule variants with identical parameters follow, one plain and one approved.
   */
  int forceABBEInformationReschedule(Long informationNr, Long nextExport, Long advisorCompanyNr) throws ProcessingException;

  int forceABBEInformationRescheduleApproved(Long informationNr, Long nextExport, Long advisorCompanyNr) throws ProcessingException;

  /* Tables */

  Object[][] getUserCodeTableData(SearchFilter filter, Long nr1, Long list) throws ProcessingException;

  Object[][] getUserCodeTbsTableData(SearchFilter filter, Long companyNr, Long migrationTBs, String tbName) throws ProcessingException;

  Object[][] getUserCodeInactiveTableData(SearchFilter filter, Long list) throws ProcessingException;

  Object[][] getDefaultReactionTableData(SearchFilter filter, Long list) throws ProcessingException;

  Object[][] getTargetPlanNextStepsTableData(SearchFilter filter, Long list) throws ProcessingException;

  /* Tables */

  Object[][] getActivityTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getActivityDetailTableData(SearchFilter filter, Long list) throws ProcessingException;

  /* Tables */

  Object[][] getSWOTProjectDetailTableData(SearchFilter filter, Long nr1) throws ProcessingException;

  Object[][] getSWOTPersonDetailTableData(SearchFilter filter, Long parentNr) throws ProcessingException;

  /* Tables */

  Object[][] getSWOTPersonDetailDetailTableData(SearchFilter filter, Long parentNr, Long parentJobChangesNr) throws ProcessingException;

  /* Tables */

  Object[][] getSWOTCompanyDetailTableData(SearchFilter filter, Long parentNr) throws ProcessingException;

  /* Tables */
  Object[][] getWEBSupportUserTableData(SearchFilter filter) throws ProcessingException;

  /* Tables */

  Object[][] getParameterTableData(SearchFilter filter) throws ProcessingException;

  /* Tables */

  Object[][] getCountryTableData(SearchFilter filter) throws ProcessingException;

  /* Tables */

  Object[][] getAddresseTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getAddresseDetailTableData(SearchFilter filter, Long postcodeNr) throws ProcessingException;

  Object[][] getCurrencyTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getCurrencyDetailTableData(SearchFilter filter, Long teatNr) throws ProcessingException;

  Object[][] getJobTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getCompanyInternTableData(SearchFilter filter) throws ProcessingException;

  /**
   * From here on, several getters take an int mode as their first argument, ahead of the filter.
   */
  Object[][] getUserTableData(int mode, SearchFilter filter, Long orderNr) throws ProcessingException;

  Object[][] getRoleTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getRolePermissionTableData(SearchFilter filter, Long orderNr) throws ProcessingException;

  /**
   * Narrowed by role and permission strings instead of a SearchFilter.
   */
  Object[][] getPermissionTableData(String role, String Permission) throws ProcessingException;

  Object[][] getPermissionRoleTableData(SearchFilter filter, String permissionName) throws ProcessingException;

  Object[][] getSourceSystemCodeMappingTableData(SearchFilter filter, Long actSourceSystemCode, Long actEntityType) throws ProcessingException;

  Object[][] getFilterDetailTableData(SearchFilter filter, Long owner) throws ProcessingException;

  Object[][] getImportData2TableData(SearchFilter filter) throws ProcessingException;

  /**
   * Takes two preload keys besides the mode and filter.
   */
  Object[][] getMissingCodeDataAllocationTableData(int mode, SearchFilter filter, Long preloadOtherKey, Long preloadParentKey) throws ProcessingException;

  /**
   * Takes an address number, a country number and a region filter value besides the mode and
   * filter.
   */
  Object[][] getMissingAddresseTableData(int mode, SearchFilter filter, Long idAddressNr, Long idCountryNr, Long regionFilter) throws ProcessingException;

  Object[][] getImportCompanyCSVTableData(int mode, SearchFilter filter, Long importNr) throws ProcessingException;

  Object[][] getImportCompanyTableData(int mode, SearchFilter filter, Long filterNr) throws ProcessingException;

  Object[][] getImportPersonCSVTableData(int mode, SearchFilter filter, Long importNr) throws ProcessingException;

  Object[][] getImportPersonTableData(int mode, SearchFilter filter, Long filterNr) throws ProcessingException;

  /* Tables */

  Object[][] getPortfolioTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getMappingClientTeamTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getDocumentSetsTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getDocumentSetPageTableData(SearchFilter filter, Long setNr) throws ProcessingException;

  /* Tables */

  Object[][] getNavigationLinkTableData(SearchFilter filter) throws ProcessingException;

  /* Tables */

  Object[][] getPartnerBankPasswordTableData(SearchFilter filter) throws ProcessingException;

  /* Tables */

  Object[][] getInsuranceCompanyPasswordTableData(SearchFilter filter) throws ProcessingException;

  /* Tables */

  Object[][] getBookingAdjustmentCategory(SearchFilter filter) throws ProcessingException;

  Object[][] getMarketingReferenceNumberTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getServiceInvocationDashTableData(SearchFilter filter) throws ProcessingException;
}
