/*
 * Holds the entity and property names that queries use, such as TABLE in the FROM clause and
 * employeeKey and month in find's where parts. Each constant equals the key that BsiEmployeeMonth
 * passes to its property store, and interface fields are implicitly static.
 */
package com.drasavo.crm.server.core.employee.month;

/**
 * <h3>BsiEmployeeMonth_</h3> Type-safe representation of entity. Defines name constants used in queries.
 */
public interface BsiEmployeeMonth_ {

  public final String TABLE = "BsiEmployeeMonth";

  public final String compositeKey = "compositeKey";

  public final String employeeKey = "employeeKey";

  public final String month = "month";

  public final String overtimePayoutH = "overtimePayoutH";

  public final String parttime = "parttime";

  public final String plaWorkHours = "plaWorkHours";

  public final String salaryUid = "salaryUid";

  public final String timeSheetDelivered = "timeSheetDelivered";

  public final String versionId = "versionId";

  public final String joinEmployee = "joinEmployee";

  public final String joinPerson = "joinPerson";

}
