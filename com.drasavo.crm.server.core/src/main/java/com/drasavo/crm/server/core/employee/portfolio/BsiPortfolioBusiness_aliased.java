/*
 * Derives alias-qualified copies of every BsiPortfolioBusiness_ name, so one query can refer to
 * this entity under a chosen alias, or use the bare names when none is given.
 */
package com.drasavo.crm.server.core.employee.portfolio;

public class BsiPortfolioBusiness_aliased
{
  public final String ALIAS;
  public final String TABLE;

  public final String businessKey;
  public final String compositeKey;
  public final String portfolioKey;
  public final String versionId;

  public final String joinBusiness;
  public final String joinPortfolio;

  public BsiPortfolioBusiness_aliased()
  {
    this(null);
  }

  /**
   * With alias "b", TABLE becomes "BsiPortfolioBusiness AS b" and businessKey "b.businessKey";
   * with null, each field equals its bare constant.
   */
  public BsiPortfolioBusiness_aliased(String alias)
  {
    String tableAlias = (alias != null) ? " AS " + alias : "";
    String prefix = (alias != null) ? alias + "." : "";

    ALIAS = alias;
    TABLE = BsiPortfolioBusiness_.TABLE + tableAlias;

    businessKey = prefix + BsiPortfolioBusiness_.businessKey;
    compositeKey = prefix + BsiPortfolioBusiness_.compositeKey;
    portfolioKey = prefix + BsiPortfolioBusiness_.portfolioKey;
    versionId = prefix + BsiPortfolioBusiness_.versionId;

    joinBusiness = prefix + BsiPortfolioBusiness_.joinBusiness;
    joinPortfolio = prefix + BsiPortfolioBusiness_.joinPortfolio;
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
