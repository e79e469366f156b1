/*
 * Holds the entity name and property names of the history entity as constants, including both join
 * properties, so query strings can refer to them without literal text.
 */
package com.drasavo.crm.server.core.employee;

public interface BsiEmployeeHistory_ {
  String TABLE = "BsiEmployeeHistory";

  String employeeKey = "employeeKey";
  String evtEnd = "evtEnd";
  String evtStart = "evtStart";
  String key = "key";
  String parttime = "parttime";
  String salaryUid = "salaryUid";
  String textLob = "textLob";
  String trainee = "trainee";
  String versionId = "versionId";
  String joinEmployee = "joinEmployee";
  String joinPerson = "joinPerson";
}
