/*
 * String constants naming the BsiPortfolioWeek query table, its properties and its join paths, for
 * building queries against that entity.
 */
package com.drasavo.crm.server.core.employee.portfolio;

public interface BsiPortfolioWeek_
{
  public static final String TABLE = "BsiPortfolioWeek";

  public static final String compositeKey = "compositeKey";
  public static final String manDays = "manDays";
  public static final String portfolioKey = "portfolioKey";
  public static final String versionId = "versionId";
  public static final String week = "week";

  /**
   * The plural join name leads to the collection of employee-week rows for this portfolio week.
   */
  public static final String joinPortfolio = "joinPortfolio";
  public static final String joinPortfolioEmployeeWeeks = "joinPortfolioEmployeeWeeks";
  
}
