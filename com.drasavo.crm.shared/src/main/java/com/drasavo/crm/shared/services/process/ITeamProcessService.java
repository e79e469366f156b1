/*
 * Declares the team service. It offers load and store of a team table, prepareCreate, create, load
 * and store of TeamFormData, a second load by string team id, and removal by varargs numbers.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ITeamProcessService extends IService{
  TeamFormData loadTeamTable(TeamFormData formData) throws ProcessingException;
  TeamFormData storeTeamTable(TeamFormData formData) throws ProcessingException;
  TeamFormData prepareCreate(TeamFormData formData) throws ProcessingException;
  TeamFormData create(TeamFormData formData) throws ProcessingException;
  TeamFormData load(TeamFormData formData) throws ProcessingException;
  TeamFormData store(TeamFormData formData) throws ProcessingException;
  /**
   * Overloads load with a String team id as the only input, returning a TeamFormData without one
   * being passed in.
   */
  TeamFormData load(String teamId) throws ProcessingException;
  /**
   * Accepts any count of numbers and returns an int.
   */
  int remove(Long... nrs) throws ProcessingException;
}
