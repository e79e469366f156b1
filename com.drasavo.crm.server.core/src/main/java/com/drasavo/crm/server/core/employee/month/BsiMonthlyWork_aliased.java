/*
 * Builds BsiMonthlyWork names prefixed with an optional alias. For example, alias "w" gives TABLE
 * "BsiMonthlyWork AS w" and companyKey "w.companyKey", while a null alias gives the plain names.
 * toString returns TABLE for use in FROM clauses.
 */
package com.drasavo.crm.server.core.employee.month;

/**
 * <h3>BsiMonthlyWork_aliased</h3> Type-safe representation of entity. Defines name constants (with parameterized alias) used in queries.
 */
public class BsiMonthlyWork_aliased {

  public final String ALIAS;

  public final String TABLE;

  public final String companyKey;

  public final String compositeKey;

  public final String month;

  public final String plaWorkHours;

  public final String versionId;

  public final String joinCompany;

  public BsiMonthlyWork_aliased() {
    this(null);
  }

  public BsiMonthlyWork_aliased(String alias) {
    // A null alias leaves both the property prefix and the table suffix empty.
    String prefix = (alias != null ? (alias + ".") : "");
    String tableAlias = (alias != null ? (" AS " + alias) : "");
    ALIAS = alias;
    TABLE = "BsiMonthlyWork" + tableAlias;
    companyKey = prefix + "companyKey";
    compositeKey = prefix + "compositeKey";
    month = prefix + "month";
    plaWorkHours = prefix + "plaWorkHours";
    versionId = prefix + "versionId";
    joinCompany = prefix + "joinCompany";
  }

  @Override
  public String toString() {
    return TABLE;
  }

}
