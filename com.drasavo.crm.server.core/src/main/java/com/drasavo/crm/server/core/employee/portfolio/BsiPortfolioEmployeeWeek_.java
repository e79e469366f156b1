/*
 * String constants naming the BsiPortfolioEmployeeWeek query table, its properties and its join
 * paths, for building queries against that entity.
 */
package com.drasavo.crm.server.core.employee.portfolio;

public interface BsiPortfolioEmployeeWeek_
{
  public static final String TABLE = "BsiPortfolioEmployeeWeek";

  public static final String compositeKey = "compositeKey";
  public static final String employeeKey = "employeeKey";
  public static final String manDays = "manDays";
  public static final String portfolioKey = "portfolioKey";
  public static final String portfolioWeekKey = "portfolioWeekKey";
  /**
   * Dotted names reach the parts of the portfolioWeekKey component, for a condition on only one
   * column of that two-column key.
   */
  public static final String portfolioWeekKey_portfolioKey = "portfolioWeekKey.portfolioKey";
  public static final String portfolioWeekKey_week = "portfolioWeekKey.week";
  public static final String versionId = "versionId";
  public static final String week = "week";

  /**
   * Join names for paths to the related employee, person, portfolio and portfolio week.
   */
  public static final String joinEmployee = "joinEmployee";
  public static final String joinPerson = "joinPerson";
  public static final String joinPortfolio = "joinPortfolio";
  public static final String joinPortfolioWeek = "joinPortfolioWeek";
  
}
