/*
 * Derives alias-qualified copies of every BsiPortfolioWeek_ name, so one query can use this entity
 * under a chosen alias, or use the bare names when no alias is given.
 */
package com.drasavo.crm.server.core.employee.portfolio;

public class BsiPortfolioWeek_aliased
{
  public final String ALIAS;
  public final String TABLE;

  public final String compositeKey;
  public final String manDays;
  public final String portfolioKey;
  public final String versionId;
  public final String week;

  public final String joinPortfolio;
  public final String joinPortfolioEmployeeWeeks;

  public BsiPortfolioWeek_aliased()
  {
    this(null);
  }

  /**
   * With alias "w", TABLE becomes "BsiPortfolioWeek AS w" and week becomes "w.week"; with null,
   * each field equals its bare constant and ALIAS stays null.
   */
  public BsiPortfolioWeek_aliased(String alias)
  {
    String tableAlias = (alias != null) ? " AS " + alias : "";
    String prefix = (alias != null) ? alias + "." : "";

    ALIAS = alias;
    TABLE = BsiPortfolioWeek_.TABLE + tableAlias;

    compositeKey = prefix + BsiPortfolioWeek_.compositeKey;
    manDays = prefix + BsiPortfolioWeek_.manDays;
    portfolioKey = prefix + BsiPortfolioWeek_.portfolioKey;
    versionId = prefix + BsiPortfolioWeek_.versionId;
    week = prefix + BsiPortfolioWeek_.week;

    joinPortfolio = prefix + BsiPortfolioWeek_.joinPortfolio;
    joinPortfolioEmployeeWeeks = prefix + BsiPortfolioWeek_.joinPortfolioEmployeeWeeks;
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
