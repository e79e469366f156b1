/*
 * Builds the same names as BsiEmployeeMonth_, but prefixed with an optional alias so one query can
 * refer to the entity more than once. For example, alias "m" gives TABLE "BsiEmployeeMonth AS m"
 * and month "m.month". With no alias, the names equal the unaliased constants. Because toString
 * returns TABLE, an instance can be placed straight into a FROM clause.
 */
package com.drasavo.crm.server.core.employee.month;

/**
 * <h3>BsiEmployeeMonth_aliased</h3> Type-safe representation of entity. Defines name constants (with parameterized alias) used in queries.
 */
public class BsiEmployeeMonth_aliased {

  public final String ALIAS;

  public final String TABLE;

  public final String compositeKey;

  public final String employeeKey;

  public final String month;

  public final String overtimePayoutH;

  public final String parttime;

  public final String plaWorkHours;

  public final String salaryUid;

  public final String timeSheetDelivered;

  public final String versionId;

  public final String joinEmployee;

  public final String joinPerson;

  public BsiEmployeeMonth_aliased() {
    this(null);
  }

  public BsiEmployeeMonth_aliased(String alias) {
    // Only a non-null alias adds the "alias." prefix and the " AS alias" suffix; a null alias
    // leaves both empty.
    String prefix = (alias != null ? (alias + ".") : "");
    String tableAlias = (alias != null ? (" AS " + alias) : "");
    ALIAS = alias;
    TABLE = "BsiEmployeeMonth" + tableAlias;
    compositeKey = prefix + "compositeKey";
    employeeKey = prefix + "employeeKey";
    month = prefix + "month";
    overtimePayoutH = prefix + "overtimePayoutH";
    parttime = prefix + "parttime";
    plaWorkHours = prefix + "plaWorkHours";
    salaryUid = prefix + "salaryUid";
    timeSheetDelivered = prefix + "timeSheetDelivered";
    versionId = prefix + "versionId";
    joinEmployee = prefix + "joinEmployee";
    joinPerson = prefix + "joinPerson";
  }

  @Override
  public String toString() {
    // Returns the table expression including any " AS alias", not the bare alias.
    return TABLE;
  }

}
