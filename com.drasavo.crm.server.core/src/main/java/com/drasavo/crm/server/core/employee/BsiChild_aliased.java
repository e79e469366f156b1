/*
 * Holds BsiChild's table and property names, each prefixed with an optional alias, for text that
 * refers to the table under that alias.
 */
package com.drasavo.crm.server.core.employee;

public class BsiChild_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String employeeKey;
  public final String evtBenefitFrom;
  public final String evtBenefitTo;
  public final String evtBirth;
  public final String key;
  public final String name;
  public final String versionId;
  public final String joinEmployee;
  public final String joinPerson;

  public BsiChild_aliased() {
    this(null);
  }

  public BsiChild_aliased(String str) {
    // With alias "c", TABLE becomes "BsiChild AS c" and key becomes "c.key". With null, ALIAS is
    // null and every name equals the plain BsiChild_ constant.
    String aliasedAs = str != null ? " AS " + str : "";
    String alias = str != null ? str + "." : "";
    ALIAS = str;
    TABLE = BsiChild_.TABLE + aliasedAs;
    this.employeeKey = alias + BsiChild_.employeeKey;
    this.evtBenefitFrom = alias + BsiChild_.evtBenefitFrom;
    this.evtBenefitTo = alias + BsiChild_.evtBenefitTo;
    this.evtBirth = alias + BsiChild_.evtBirth;
    this.key = alias + BsiChild_.key;
    this.name = alias + BsiChild_.name;
    this.versionId = alias + BsiChild_.versionId;
    this.joinEmployee = alias + BsiChild_.joinEmployee;
    this.joinPerson = alias + BsiChild_.joinPerson;
  }

  @Override
  public String toString() {
    // Returns the table expression, so the object can be concatenated wherever TABLE would be.
    return TABLE;
  }
}
