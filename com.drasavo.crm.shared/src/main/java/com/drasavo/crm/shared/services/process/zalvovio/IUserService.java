/*
 * Declares a Scout service contract for user and team data. It returns substitutes, virtual teams
 * and their members, team ids, display and user names, and team-leader checks, and it adds or
 * removes a user in a virtual team. Team queries return untyped Object[][] rows.
 */
package com.drasavo.crm.shared.services.process.zalvovio;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IUserService extends IService {

  boolean isKasaMember() throws ProcessingException;

  Long[] getSubstitutes(Long userNr) throws ProcessingException;

  /**
   * This overload takes an extra int id alongside the case number; the one-argument form below
   * takes only the case number.
   */
  Object[][] getVirtualTeams(Long caseNr, int workflowUITypeValueId) throws ProcessingException;

  Object[][] getVirtualTeams(Long caseNr) throws ProcessingException;

  Object[][] getAdminVirtualTeams(Long userNr) throws ProcessingException;

  Object[][] getVirtualTeamsMembers(Long virtualTeamNr) throws ProcessingException;

  void removeUserFromVirtualTeam(Long virtualTeamNr, Long userNr) throws ProcessingException;

  void addUserFromVirtualTeam(Long virtualTeamNr, Long userNr) throws ProcessingException;

  Long getTeamId(String teamName) throws ProcessingException;

  /**
   * Takes a primitive long, so passing a null Long fails with NullPointerException during unboxing
   * at the call site.
   */
  String getDisplayName(long userId) throws ProcessingException;

  boolean isTeamLeader(long userId) throws ProcessingException;

  Long[] getTeamLeaders() throws ProcessingException;

  String getUserName(long userId) throws ProcessingException;

}
