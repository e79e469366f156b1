/*
 * Declares a Scout service for team leader lookups: a check on one number, and a list of leader
 * numbers for a user and given teams.
 */
package com.drasavo.crm.shared.services.custom.workflow;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

import java.util.List;

public interface ITeamLeaderCustomService extends IService {
  public List<Long> getTeamleadersForUserAndTeams(Long userNr, List<Long> teamsToJoin) throws ProcessingException;

  public boolean isTeamleader(Long teamLeaderNr) throws ProcessingException;
}
