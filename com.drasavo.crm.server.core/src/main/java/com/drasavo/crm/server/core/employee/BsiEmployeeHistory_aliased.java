/*
 * Builds per-alias copies of the history entity's query names. With alias h, TABLE becomes
 * "BsiEmployeeHistory AS h" and each property becomes "h.employeeKey", "h.evtEnd" and so on; with
 * no alias, the names stay bare.
 */
package com.drasavo.crm.server.core.employee;

public class BsiEmployeeHistory_aliased {

  public final String ALIAS;
  public final String TABLE;

  public final String employeeKey;
  public final String evtEnd;
  public final String evtStart;
  public final String key;
  public final String parttime;
  public final String salaryUid;
  public final String textLob;
  public final String trainee;
  public final String versionId;
  public final String joinEmployee;
  public final String joinPerson;

  /**
   * With no alias, TABLE and every property name equal the unqualified constants, and ALIAS is
   * null.
   */
  public BsiEmployeeHistory_aliased() {
    this(null);
  }

  public BsiEmployeeHistory_aliased(String alias) {
    String prefix = "";
    if (alias != null) prefix = alias + ".";

    String tableNameSuffix = "";
    if (alias != null) tableNameSuffix = " AS " + alias;

    this.ALIAS = alias;
    this.TABLE = BsiEmployeeHistory_.TABLE + tableNameSuffix;

    employeeKey = prefix + BsiEmployeeHistory_.employeeKey;
    evtEnd = prefix + BsiEmployeeHistory_.evtEnd;
    evtStart = prefix + BsiEmployeeHistory_.evtStart;
    key = prefix + BsiEmployeeHistory_.key;
    parttime = prefix + BsiEmployeeHistory_.parttime;
    salaryUid = prefix + BsiEmployeeHistory_.salaryUid;
    textLob = prefix + BsiEmployeeHistory_.textLob;
    trainee = prefix + BsiEmployeeHistory_.trainee;
    versionId = prefix + BsiEmployeeHistory_.versionId;
    joinEmployee = prefix + BsiEmployeeHistory_.joinEmployee;
    joinPerson = prefix + BsiEmployeeHistory_.joinPerson;
  }

  /**
   * Returning TABLE lets the object be concatenated straight into a query's from clause, alias
   * included.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
