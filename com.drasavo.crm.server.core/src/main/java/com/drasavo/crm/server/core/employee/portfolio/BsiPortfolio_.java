/*
 * String constants naming the BsiPortfolio query table, its properties and its join paths, for
 * building queries against that entity without hand-typed literals.
 */
package com.drasavo.crm.server.core.employee.portfolio;

public interface BsiPortfolio_
{
  public static final String TABLE = "BsiPortfolio";

  public static final String active = "active";
  public static final String displayName = "displayName";
  public static final String employeeKey = "employeeKey";
  public static final String key = "key";
  public static final String partitionUid = "partitionUid";
  public static final String versionId = "versionId";

  /**
   * Singular join names lead to a single related employee or person; plural ones lead to
   * collections of businesses, employee weeks and weeks.
   */
  public static final String joinEmployee = "joinEmployee";
  public static final String joinPerson = "joinPerson";
  public static final String joinPortfolioBusinesses = "joinPortfolioBusinesses";
  public static final String joinPortfolioEmployeeWeeks = "joinPortfolioEmployeeWeeks";
  public static final String joinPortfolioWeeks = "joinPortfolioWeeks";

}
