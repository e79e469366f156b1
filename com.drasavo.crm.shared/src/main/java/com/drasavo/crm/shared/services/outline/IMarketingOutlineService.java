/*
 * Declares the read contract for the marketing outline tables; each method takes a SearchFilter
 * and returns rows as Object[][], and none of them writes data. Several reads also take boxed Long
 * ids, such as a campaign or action id, that narrow the rows and may be passed as null.
 */
package com.drasavo.crm.shared.services.outline;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import org.eclipse.scout.rt.shared.services.common.jdbc.SearchFilter;

public interface IMarketingOutlineService extends IService
{
  Object[][] getCampaignTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getActionTableData(SearchFilter filter, Long campaign_id) throws ProcessingException;

  Object[][] getReactionTableData(SearchFilter filter, Long action_id) throws ProcessingException;

  /**
   * Needs both campaign_id and action_id, whereas getReactionTableData above takes only action_id.
   */
  Object[][] getReactionDetailTableData(SearchFilter filter, Long campaign_id, Long action_id) throws ProcessingException;

  Object[][] getInterestGroupTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getInterestTableData(SearchFilter filter, Long interest_group_id) throws ProcessingException;

  Object[][] getPromotionalItemTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getPromotionalItemActionTableData(SearchFilter filter, Long productId) throws ProcessingException;

  Object[][] getPromotionalItemActionMailingTableData(SearchFilter filter, Long parent) throws ProcessingException;

  Object[][] getAnalyseTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getAnalyseDetailTableData(SearchFilter filter, Long parent) throws ProcessingException;

  Object[][] getWorkflowTableData(SearchFilter filter, Long filterId) throws ProcessingException;

  Object[][] getRuleTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getRuleDetailTableData(SearchFilter filter, Long rule_id) throws ProcessingException;
}
