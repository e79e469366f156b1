/*
 * Produces the SQL table clause and qualified column names for the BsiUcCompany table, optionally
 * under an alias, so queries can be assembled from these strings. Every string is computed once in
 * the constructor and stays fixed afterwards. toString yields the table clause, so an instance can
 * be used wherever that clause is expected.
 */
package com.drasavo.crm.server.core.company;

public class BsiUcCompany_aliased
{
  public final String TABLE;
  public final String ALIAS;

  public final String defaultPersonRoleUid;
  public final String hasBankConnection;
  public final String hasFinancialData;
  public final String hasGroupStructure;
  public final String hasInstalledBase;
  public final String hasLogo;
  public final String hasMarketing;
  public final String hasTargetPlan;
  public final String key;
  public final String versionId;
  public final String joinUc;

  public BsiUcCompany_aliased()
  {
    this(null);
  }

  public BsiUcCompany_aliased(String alias)
  {
    // A null alias leaves both parts empty: with alias "u", TABLE is "BsiUcCompany AS u" and key
    // is "u.key"; with null they are "BsiUcCompany" and "key".
    String tablePostfix = (alias != null ? " AS " + alias : "");
    String attribPrefix = (alias != null ? alias + "." : "");
    this.ALIAS = alias;
    this.TABLE = "BsiUcCompany" + tablePostfix;
    defaultPersonRoleUid = attribPrefix + "defaultPersonRoleUid";
    hasBankConnection = attribPrefix + "hasBankConnection";
    hasFinancialData = attribPrefix + "hasFinancialData";
    hasGroupStructure = attribPrefix + "hasGroupStructure";
    hasInstalledBase = attribPrefix + "hasInstalledBase";
    hasLogo = attribPrefix + "hasLogo";
    hasMarketing = attribPrefix + "hasMarketing";
    hasTargetPlan = attribPrefix + "hasTargetPlan";
    key = attribPrefix + "key";
    versionId = attribPrefix + "versionId";
    joinUc = attribPrefix + "joinUc";
  }

  @Override
  public String toString()
  {
    return TABLE;
  }
}
