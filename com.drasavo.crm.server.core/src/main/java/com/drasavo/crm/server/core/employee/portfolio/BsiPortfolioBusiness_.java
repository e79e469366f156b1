/*
 * String constants naming the BsiPortfolioBusiness query table, its properties and its join paths,
 * so queries refer to them without hand-typed literals.
 */
package com.drasavo.crm.server.core.employee.portfolio;

public interface BsiPortfolioBusiness_
{
  public static final String TABLE = "BsiPortfolioBusiness";

  public static final String businessKey = "businessKey";
  public static final String compositeKey = "compositeKey";
  public static final String portfolioKey = "portfolioKey";
  public static final String versionId = "versionId";

  /**
   * Join names, unlike the plain property names, mark paths to related entities.
   */
  public static final String joinBusiness = "joinBusiness";
  public static final String joinPortfolio = "joinPortfolio";
  
}
