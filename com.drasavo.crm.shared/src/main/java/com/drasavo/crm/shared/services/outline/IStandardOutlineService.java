/*
 * Declares the contract for the main outline's tables and one URL check. Each read returns rows as
 * Object[][]. Most reads take a leading int permission, then a SearchFilter, then a run of boxed
 * Long ids, Strings and booleans that narrow the rows. The Long and String arguments may be null,
 * while the primitive booleans must always be given. The argument lists are long and put the same
 * types side by side, so swapping two Long ids still compiles and silently changes which rows come
 * back.
 */
package com.drasavo.crm.shared.services.outline;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import org.eclipse.scout.rt.shared.services.common.jdbc.SearchFilter;

import java.util.Date;

public interface IStandardOutlineService extends IService
{
  /**
   * The only void method here, so the caller learns the outcome only as a normal return or a
   * ProcessingException.
   */
  void checkUrlAccessible(String companyWeb) throws ProcessingException;

  Object[][] getCompanyTableData(int accountPermission, SearchFilter filter, Long accountReference_id, Long location_id, Long organization_id, Long typeOrg_id, Long accountCategory_id, String accountType, boolean isMainDomain) throws ProcessingException;

  /**
   * The one read without a SearchFilter, so its rows depend only on the permission and the three
   * ids.
   */
  Object[][] getUsedAsAddressTableData(int accountPermission, Long account_id, Long usedAs_id, Long typeUsedAs_id) throws ProcessingException;

  Object[][] getStatusTableData(int accountPermission, SearchFilter filter, Long account_id, Long usedAs_id, Long location_id, Long organization_id) throws ProcessingException;

  Object[][] getTargetingPlanTableData(SearchFilter filter, Long targetPerson_id) throws ProcessingException;

  Object[][] getNetworkPersonToPersonTableData(int accountPermission, SearchFilter filter, Long fromPerson_id) throws ProcessingException;

  Object[][] getNetworkPersonToCompanyTableData(int accountPermission, SearchFilter filter, Long fromPerson_id) throws ProcessingException;

  Object[][] getProjectTableData(int projectPermission, SearchFilter filter, Long ownedByPerson_id, Long status_id, Long statusDet_id, Long productsList_id) throws ProcessingException;

  /**
   * organization_id, position_id and language_id are three Longs in a row, and initials,
   * nameInterest and sex are Strings around a primitive onlyMain, so argument order must be kept
   * exactly.
   */
  Object[][] getPersonTableData(int permission, SearchFilter filter, Long organization_id, Long position_id, Long language_id, String initials, String nameInterest, boolean onlyMain, String sex) throws ProcessingException;

  Object[][] getProjectActivityTableData(SearchFilter filter, Long project_id) throws ProcessingException;

  Object[][] getTimesheetDetailTableData(int timesheetPermission, SearchFilter filter, Long person_id, Date date, Long project_id) throws ProcessingException;

  Object[][] getWorkTableData(int timesheetPermission, SearchFilter filter, Long project_id) throws ProcessingException;

  Object[][] getMaterialTableData(int timesheetPermission, SearchFilter filter, Long project_id) throws ProcessingException;

  Object[][] getExpenseTableData(int timesheetPermission, SearchFilter filter, Long project_id) throws ProcessingException;

  Object[][] getProductTableData(SearchFilter filter, Long account_id) throws ProcessingException;

  Object[][] getDeliveryTableData(SearchFilter filter, Long account_id) throws ProcessingException;

  Object[][] getTicketTableData(int ticketRequestAdvancedPermission, SearchFilter filter, Long person_id, Long ticketType, Long account_id) throws ProcessingException;

  Object[][] getTicketHistoryTableData(SearchFilter filter, Long ticketId) throws ProcessingException;

  /**
   * filterId and account_id are adjacent Longs; passing them in the wrong order is not caught by
   * the compiler.
   */
  Object[][] getPaymentTableData(int personPimsPermission, SearchFilter filter, Long filterId, Long account_id) throws ProcessingException;

  Object[][] getContactTableData(int permission, SearchFilter filter, Long filterId, Long contact_id, Long person_id, Long account_group_id, Long product_group_id) throws ProcessingException;

  Object[][] getTaskTableData(int permission, SearchFilter filter, Long offenPersonaUserId, Long offenPersonaContactId, Long offenAccountAccountId, Long offenAccountParentId, Long offenProductContactId) throws ProcessingException;

  Object[][] getInterestTableData(int accountManagementLevelGroupPermission, SearchFilter filter, Long account_id) throws ProcessingException;

  Object[][] getInteractionTableData(int accountManagementLevelGroupPermission, SearchFilter filter, Long account_id) throws ProcessingException;

  Object[][] getInstalledBaseTableData(SearchFilter filter, Long filterId) throws ProcessingException;

  Object[][] getDocumentTableData(int documentPermission, SearchFilter filter, Long classIdValue, String documentType) throws ProcessingException;

  Object[][] getAccountTableData(int paymentNetPermission, SearchFilter filter, Long filterId, Long paymentAccount_id, Long organization_group_id) throws ProcessingException;

  /**
   * filterId is typed Object here, unlike the Long filterId of the other reads, so any value
   * compiles and a mismatch shows up only inside the implementation.
   */
  Object[][] getCardTableData(int paymentCardPermission, SearchFilter filter, Object filterId) throws ProcessingException;

  Object[][] getBusinessRelationRoleTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getAddressPoolTableData(int accountPermission, SearchFilter filter, Long location_id, Long effortZone1_nr, Long effortZone2_nr, Long organization_id, Long productsAccountWithoutList_id) throws ProcessingException;

  Object[][] getScoresAndBalancesTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getStatementTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getCurrentTransactionTableData(SearchFilter filter) throws ProcessingException;

  /**
   * The range arrives as a String fromDate and a Date toDate, so its two ends reach the
   * implementation in different forms, and the string's format is decided there.
   */
  Object[][] getTransactionTableData(int permission, SearchFilter filter, Long filterId, String fromDate, Date toDate) throws ProcessingException;

  /**
   * isPrimary and isFreeProduct are primitive booleans, so they cannot be left null like the Long
   * and String arguments; line1 and line2 are adjacent Strings that the compiler cannot tell
   * apart.
   */
  Object[][] getBusinessProductsTableData(int accountPermission, SearchFilter filter, Long account_id, Long type_id, Long moreNetFeautureList_id, Long productPartner_id, String line1, String line2, boolean isPrimary, String parentKey, boolean isFreeProduct) throws ProcessingException;

  /**
   * The first argument is a boolean, not the int level used elsewhere. The rest of the list
   * matches getPersonWBbyPersonNrTableData below, which drops that flag.
   */
  Object[][] getPersonWBbyAccountNrTableData(boolean personAccountPermission, SearchFilter filter, Long personNumber, Long account_id, Long usedAs_id, String salutation, String line1, boolean isMain, String distributor) throws ProcessingException;

  Object[][] getPersonWBbyPersonNrTableData(SearchFilter filter, Long personNumber, Long account_id, Long usedAs_id, String salutation, String line1, boolean isMain, String distributor) throws ProcessingException;
}
