/*
 * Declares the read contract for the personal outline tables, each returning rows as Object[][]
 * filtered by a SearchFilter. Five of the nine methods put an int before the filter, a permission
 * or visibility value that the caller supplies.
 */
package com.drasavo.crm.shared.services.outline;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import org.eclipse.scout.rt.shared.services.common.jdbc.SearchFilter;

public interface IPersonalOutlineService extends IService
{
  Object[][] getPersonalTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getCurrentCampaignTableData(SearchFilter filter, Long filterId) throws ProcessingException;

  /**
   * The allocated and not-allocated reads share one signature, so the same campaign and action ids
   * can be passed to both.
   */
  Object[][] getAllocatedForActionTableData(int campaignPermission, SearchFilter filter, Long campaign_id, Long action_id) throws ProcessingException;

  Object[][] getNotAllocatedForActionTableData(int campaignPermission, SearchFilter filter, Long campaign_id, Long action_id) throws ProcessingException;

  Object[][] getBudgetTableData(int permission, SearchFilter filter, Long personId) throws ProcessingException;

  Object[][] getTimesheetTableData(int personPimsPermission, SearchFilter filter, Long parent) throws ProcessingException;

  Object[][] getMenuTableData(SearchFilter filter, Long parentId) throws ProcessingException;

  Object[][] getCourseTableData(int isVisible, SearchFilter filter, Long clientPersonId) throws ProcessingException;

  Object[][] getStandardDistributorTableData(SearchFilter filter, Long parent) throws ProcessingException;
}
