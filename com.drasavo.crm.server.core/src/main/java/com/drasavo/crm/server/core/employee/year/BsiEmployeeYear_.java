/*
 * Lists the entity name and the property names of BsiEmployeeYear as string constants, so query
 * text can be written without typing the names by hand. The find method uses these same names, and
 * joinEmployee and joinPerson name the join mappings.
 */
package com.drasavo.crm.server.core.employee.year;

public interface BsiEmployeeYear_ {
  String TABLE = "BsiEmployeeYear";

  String compositeKey = "compositeKey";

  String courseBudget = "courseBudget";

  String courseDays = "courseDays";

  String employeeKey = "employeeKey";

  String evtPerformanceReview = "evtPerformanceReview";

  String holidays = "holidays";

  String holidaysCarryover = "holidaysCarryover";

  String holidaysCorrection = "holidaysCorrection";

  String holidaysRegular = "holidaysRegular";

  String overtime = "overtime";

  String textLob = "textLob";

  String versionId = "versionId";

  String year = "year";

  String joinEmployee = "joinEmployee";

  String joinPerson = "joinPerson";
}
