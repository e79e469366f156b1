/*
 * Declares a Scout service with two yes-or-no checks: whether a number is a team, and whether a
 * user belongs to a team.
 */
package com.drasavo.crm.shared.services.custom.workflow;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ITeamCustomService extends IService {
  public boolean isMemberOfTeam(Long userNr, Long teamNr) throws ProcessingException;

  public boolean isTeam(Long teamNr) throws ProcessingException;
}
