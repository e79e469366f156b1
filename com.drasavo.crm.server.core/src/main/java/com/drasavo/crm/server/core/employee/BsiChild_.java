/*
 * String constants naming the BsiChild table and each property. BsiChild uses them as property-map
 * keys, and BsiChild_aliased prefixes them with an alias.
 */
package com.drasavo.crm.server.core.employee;

public interface BsiChild_ {
  String TABLE = "BsiChild";
  public static final String employeeKey = "employeeKey";
  public static final String evtBenefitFrom = "evtBenefitFrom";
  public static final String evtBenefitTo = "evtBenefitTo";
  public static final String evtBirth = "evtBirth";
  public static final String key = "key";
  public static final String name = "name";
  public static final String versionId = "versionId";
  public static final String joinEmployee = "joinEmployee";
  public static final String joinPerson = "joinPerson";
}
