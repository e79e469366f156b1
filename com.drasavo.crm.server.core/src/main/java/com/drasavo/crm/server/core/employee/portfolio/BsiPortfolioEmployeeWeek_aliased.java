/*
 * Derives alias-qualified copies of every BsiPortfolioEmployeeWeek_ name, so one query can use
 * this entity under a chosen alias, for example to join it with itself, or use the bare names when
 * no alias is given.
 */
package com.drasavo.crm.server.core.employee.portfolio;

public class BsiPortfolioEmployeeWeek_aliased
{
  /**
   * Null when the no-argument constructor is used.
   */
  public final String ALIAS;
  public final String TABLE;

  public final String compositeKey;
  public final String employeeKey;
  public final String manDays;
  public final String portfolioKey;
  public final String portfolioWeekKey;
  public final String portfolioWeekKey_portfolioKey;
  public final String portfolioWeekKey_week;
  public final String versionId;
  public final String week;

  public final String joinEmployee;
  public final String joinPerson;
  public final String joinPortfolio;
  public final String joinPortfolioWeek;

  public BsiPortfolioEmployeeWeek_aliased()
  {
    this(null);
  }

  /**
   * With alias "pew", TABLE becomes "BsiPortfolioEmployeeWeek AS pew" and portfolioWeekKey_week
   * becomes "pew.portfolioWeekKey.week"; the prefix goes only in front, so dotted names keep their
   * inner dot.
   */
  public BsiPortfolioEmployeeWeek_aliased(String alias)
  {
    // An empty alias string is not null, so it would still produce a trailing " AS " and a bare
    // "." prefix.
    String tableAlias = (alias != null) ? " AS " + alias : "";
    String prefix = (alias != null) ? alias + "." : "";

    ALIAS = alias;
    TABLE = BsiPortfolioEmployeeWeek_.TABLE + tableAlias;

    compositeKey = prefix + BsiPortfolioEmployeeWeek_.compositeKey;
    employeeKey = prefix + BsiPortfolioEmployeeWeek_.employeeKey;
    manDays = prefix + BsiPortfolioEmployeeWeek_.manDays;
    portfolioKey = prefix + BsiPortfolioEmployeeWeek_.portfolioKey;
    portfolioWeekKey = prefix + BsiPortfolioEmployeeWeek_.portfolioWeekKey;
    portfolioWeekKey_portfolioKey = prefix + BsiPortfolioEmployeeWeek_.portfolioWeekKey_portfolioKey;
    portfolioWeekKey_week = prefix + BsiPortfolioEmployeeWeek_.portfolioWeekKey_week;
    versionId = prefix + BsiPortfolioEmployeeWeek_.versionId;
    week = prefix + BsiPortfolioEmployeeWeek_.week;

    joinEmployee = prefix + BsiPortfolioEmployeeWeek_.joinEmployee;
    joinPerson = prefix + BsiPortfolioEmployeeWeek_.joinPerson;
    joinPortfolio = prefix + BsiPortfolioEmployeeWeek_.joinPortfolio;
    joinPortfolioWeek = prefix + BsiPortfolioEmployeeWeek_.joinPortfolioWeek;
  }

  /**
   * Returns TABLE, so concatenating the object into a query yields the table with its alias.
   */
  @Override
  public String toString()
  {
    return TABLE;
  }
  
}
