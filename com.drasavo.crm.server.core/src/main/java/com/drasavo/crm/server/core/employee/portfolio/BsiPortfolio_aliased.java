/*
 * Builds the text names for the BsiPortfolio table and its columns and join properties, each
 * optionally qualified by a table alias. The constructor computes every string once from the
 * alias. Each instance is therefore fixed to one alias, and callers read its final fields when
 * they assemble query text.
 */
package com.drasavo.crm.server.core.employee.portfolio;

public class BsiPortfolio_aliased
{
  public final String ALIAS;
  public final String TABLE;
  public final String active;
  public final String displayName;
  public final String employeeKey;
  public final String key;
  public final String partitionUid;
  public final String versionId;
  public final String joinEmployee;
  public final String joinPerson;
  public final String joinPortfolioBusinesses;
  public final String joinPortfolioEmployeeWeeks;
  public final String joinPortfolioWeeks;

  public BsiPortfolio_aliased()
  {
    // Delegates with a null alias, so every name comes out unqualified and TABLE is plain
    // "BsiPortfolio".
    this((String)null);
  }

  public BsiPortfolio_aliased(String alias)
  {
    // With alias "p", tableFrom is " AS p" and attribute is "p.", so TABLE becomes "BsiPortfolio
    // AS p" and key becomes "p.key". With a null alias both prefixes are empty strings.
    final String tableFrom = (alias != null ? new StringBuilder().append(" AS ").append(alias).toString() : "");
    final String attribute = (alias != null ? new StringBuilder().append(alias).append(".").toString() : "");
    ALIAS = alias;
    TABLE = new StringBuilder().append("BsiPortfolio").append(tableFrom).toString();
    active = new StringBuilder().append(attribute).append("active").toString();
    displayName = new StringBuilder().append(attribute).append("displayName").toString();
    employeeKey = new StringBuilder().append(attribute).append("employeeKey").toString();
    key = new StringBuilder().append(attribute).append("key").toString();
    partitionUid = new StringBuilder().append(attribute).append("partitionUid").toString();
    versionId = new StringBuilder().append(attribute).append("versionId").toString();
    // The join fields carry the same property names that IBsiPortfolio declares in its MetaJoins,
    // prefixed the same way as the plain columns.
    joinEmployee = new StringBuilder().append(attribute).append("joinEmployee").toString();
    joinPerson = new StringBuilder().append(attribute).append("joinPerson").toString();
    joinPortfolioBusinesses = new StringBuilder().append(attribute).append("joinPortfolioBusinesses").toString();
    joinPortfolioEmployeeWeeks = new StringBuilder().append(attribute).append("joinPortfolioEmployeeWeeks").toString();
    joinPortfolioWeeks = new StringBuilder().append(attribute).append("joinPortfolioWeeks").toString();
  }

  @Override
  public String toString()
  {
    // Returns the table fragment, alias clause included, so string concatenation with an instance
    // yields that fragment.
    return TABLE;
  }
}
