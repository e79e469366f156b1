/*
 * Declares a Scout service for a list of favorite workflows, and none of its methods takes a user
 * number. Entries have an order: storeFavorite can take a sort code, and moveUp and moveDown
 * report the outcome as a boolean.
 */
package com.drasavo.crm.shared.services.custom.workflow;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IUserFavoritesProcessesCustomService extends IService {

  public Object[][] getFavorites() throws ProcessingException;

  public int storeFavorite(Long workflowUid) throws ProcessingException;

  public int storeFavorite(Long workflowUid, Long sortCode) throws ProcessingException;

  public int deleteFavorite(Long workflowUid) throws ProcessingException;

  public boolean moveUp(Long workflowUid) throws ProcessingException;

  public boolean moveDown(Long workflowUid) throws ProcessingException;
}
