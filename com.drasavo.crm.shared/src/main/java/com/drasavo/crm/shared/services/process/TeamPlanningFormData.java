/*
 * Holds team planning data as plain properties: the team number plus template, weekly and daily
 * groups of start dates or day arrays and two-dimensional Object arrays for resource and activity
 * data. The getters and setters only store and return references, so arrays are shared with the
 * caller rather than copied. Every property stays null until set.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

import java.util.Date;

public class TeamPlanningFormData extends AbstractFormData {
  private static IScoutLogger logger = ScoutLogManager.getLogger(TeamPlanningFormData.class);

  /**
   * An explicit no-argument constructor that does nothing beyond the superclass constructor.
   */
  public TeamPlanningFormData() {
  }

  private static final long serialVersionUID = 1L;

  private Long m_teamNr;

  /**
   * Template group: resource numbers, days, and resource and activity rows; nothing here checks
   * that their lengths agree.
   */
  private Long[] m_templateResources;
  private Date[] m_templateDays;
  private Object[][] m_templateResourceData;
  private Object[][] m_templateActivityData;

  /**
   * Declared alongside the weekly start date and rows, m_dailyDays is the only day array outside
   * the template group; the daily group below declares none.
   */
  private Date m_weeklyStartDate;
  private Date[] m_dailyDays;
  private Object[][] m_weeklyResourceData;
  private Object[][] m_weeklyActivityData;

  private Date m_dailyStartDate;
  private Object[][] m_dailyResourceData;
  private Object[][] m_dailyActivityData;

  public Long getTeamNr() {
    return m_teamNr;
  }

  public void setTeamNr(Long teamNr) {
    m_teamNr = teamNr;
  }

  public Date getWeeklyStartDate() {
    return m_weeklyStartDate;
  }

  public void setWeeklyStartDate(Date weeklyStartDate) {
    m_weeklyStartDate = weeklyStartDate;
  }

  public Date getDailyStartDate() {
    return m_dailyStartDate;
  }

  public void setDailyStartDate(Date dailyStartDate) {
    m_dailyStartDate = dailyStartDate;
  }

  public Date[] getDailyDays() {
    return m_dailyDays;
  }

  public void setDailyDays(Date[] dailyDays) {
    m_dailyDays = dailyDays;
  }

  public Long[] getTemplateResources() {
    return m_templateResources;
  }

  public void setTemplateResources(Long[] templateResources) {
    m_templateResources = templateResources;
  }

  public Object[][] getTemplateResourceData() {
    return m_templateResourceData;
  }

  public void setTemplateResourceData(Object[][] templateResourceData) {
    m_templateResourceData = templateResourceData;
  }

  public Object[][] getTemplateActivityData() {
    return m_templateActivityData;
  }

  public void setTemplateActivityData(Object[][] templateActivityData) {
    m_templateActivityData = templateActivityData;
  }

  public Date[] getTemplateDays() {
    return m_templateDays;
  }

  public void setTemplateDays(Date[] templateDays) {
    m_templateDays = templateDays;
  }

  public Object[][] getWeeklyResourceData() {
    return m_weeklyResourceData;
  }

  public void setWeeklyResourceData(Object[][] weeklyResourceData) {
    m_weeklyResourceData = weeklyResourceData;
  }

  public Object[][] getWeeklyActivityData() {
    return m_weeklyActivityData;
  }

  public void setWeeklyActivityData(Object[][] weeklyActivityData) {
    m_weeklyActivityData = weeklyActivityData;
  }

  public Object[][] getDailyResourceData() {
    return m_dailyResourceData;
  }

  public void setDailyResourceData(Object[][] dailyResourceData) {
    m_dailyResourceData = dailyResourceData;
  }

  public Object[][] getDailyActivityData() {
    return m_dailyActivityData;
  }

  public void setDailyActivityData(Object[][] dailyActivityData) {
    m_dailyActivityData = dailyActivityData;
  }
}
