/*
 * Declares the team planning service. Load and store cover the whole TeamPlanningFormData.
 * Template calls create or remove activities, or FTE entries, per team over a date range with week
 * and FTE counts, and applyTemplate then acts on a team over a date range. Daily calls create or
 * remove activities between two dates within an int range, and six loaders fill the activity and
 * resource views for the template, weekly and daily levels.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ITeamPlanningProcessService extends IService{
  TeamPlanningFormData load(TeamPlanningFormData formData) throws ProcessingException;
  TeamPlanningFormData store(TeamPlanningFormData formData) throws ProcessingException;

  /**
   * Both dates are java.util.Date; weeks and fte are plain ints, so they cannot be null.
   */
  void templateCreateActivity (Long teamNr,Long[] activityNrs,java.util.Date start,java.util.Date end,int weeks,int fte) throws ProcessingException;
  /**
   * Unlike templateCreateActivity, this takes no activity numbers and adds an int amount.
   */
  void templateCreateActivityFTE (Long teamNr,java.util.Date start,java.util.Date end,int weeks,int fte,int amount) throws ProcessingException;
  /**
   * Has the same parameter list as templateCreateActivity, so a caller can pass the same arguments
   * to undo a creation.
   */
  void templateRemoveActivity  (Long teamNr,Long[] activityNrs,java.util.Date start,java.util.Date end,int weeks,int fte) throws ProcessingException;
  /**
   * Mirrors templateCreateActivityFTE but drops the amount parameter.
   */
  void templateRemoveActivityFTE (Long teamNr,java.util.Date start,java.util.Date end,int weeks,int fte) throws ProcessingException;
  /**
   * Takes only a team number and a date range, with no week or FTE arguments.
   */
  void applyTemplate (Long teamNr,java.util.Date start,java.util.Date end) throws ProcessingException;
  /**
   * Besides the two dates, rangeStart and rangeEnd are ints; the signature does not state their
   * unit.
   */
  void dailyCreateActivity(Long teamNr,Long[] activityNrs,java.util.Date startDate,java.util.Date endDate,int rangeStart,int rangeEnd) throws ProcessingException;
  /**
   * Takes the same parameters as dailyCreateActivity.
   */
  void dailyRemoveActivity(Long teamNr,Long[] activityNrs,java.util.Date startDate,java.util.Date endDate,int rangeStart,int rangeEnd) throws ProcessingException;

  /**
   * The six loaders below pair an activity view with a resource view for each of the template,
   * weekly and daily levels, and each one takes and returns the form data.
   */
  TeamPlanningFormData templateLoadActivity(TeamPlanningFormData formData) throws ProcessingException;
  TeamPlanningFormData templateLoadResource(TeamPlanningFormData formData) throws ProcessingException;
  TeamPlanningFormData weeklyLoadActivity(TeamPlanningFormData formData) throws ProcessingException;
  TeamPlanningFormData weeklyLoadResource(TeamPlanningFormData formData) throws ProcessingException;
  TeamPlanningFormData dailyLoadActivity(TeamPlanningFormData formData) throws ProcessingException;
  TeamPlanningFormData dailyLoadResource(TeamPlanningFormData formData) throws ProcessingException;
}
