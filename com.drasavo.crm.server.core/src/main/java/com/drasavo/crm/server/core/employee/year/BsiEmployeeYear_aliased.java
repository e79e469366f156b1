/*
 * Holds the same entity and property names as BsiEmployeeYear_, each optionally qualified by a
 * query alias, so that query text can refer to several aliased entities.
 */
package com.drasavo.crm.server.core.employee.year;

public class BsiEmployeeYear_aliased {

  public BsiEmployeeYear_aliased() {
    this(null);
  }

  /**
   * With alias "y", TABLE becomes "BsiEmployeeYear AS y" and year becomes "y.year". With null, as
   * passed by the no-argument constructor, all names stay unqualified and ALIAS is null.
   */
  public BsiEmployeeYear_aliased(final String alias) {
    final String aliasString = (alias != null ? " AS " + alias : "");
    final String propertyAlias = (alias != null ? alias + "." : "");
    this.ALIAS = alias;
    this.TABLE = "BsiEmployeeYear" + aliasString;
    this.compositeKey = propertyAlias + "compositeKey";
    this.courseBudget = propertyAlias + "courseBudget";
    this.courseDays = propertyAlias + "courseDays";
    this.employeeKey = propertyAlias + "employeeKey";
    this.evtPerformanceReview = propertyAlias + "evtPerformanceReview";
    this.holidays = propertyAlias + "holidays";
    this.holidaysCarryover = propertyAlias + "holidaysCarryover";
    this.holidaysCorrection = propertyAlias + "holidaysCorrection";
    this.holidaysRegular = propertyAlias + "holidaysRegular";
    this.overtime = propertyAlias + "overtime";
    this.textLob = propertyAlias + "textLob";
    this.versionId = propertyAlias + "versionId";
    this.year = propertyAlias + "year";
    this.joinEmployee = propertyAlias + "joinEmployee";
    this.joinPerson = propertyAlias + "joinPerson";
  }

  /**
   * The alias of the table, or null.
   */
  public final String ALIAS;

  /**
   * The entity name, followed by its alias if one is set.
   */
  public final String TABLE;

  public final String compositeKey;

  public final String courseBudget;

  public final String courseDays;

  public final String employeeKey;

  public final String evtPerformanceReview;

  public final String holidays;

  public final String holidaysCarryover;

  public final String holidaysCorrection;

  public final String holidaysRegular;

  public final String overtime;

  public final String textLob;

  public final String versionId;

  public final String year;

  public final String joinEmployee;

  public final String joinPerson;

  /**
   * Returns TABLE, so an instance concatenated into a query string yields the entity name with its
   * alias, ready for the FROM part.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
