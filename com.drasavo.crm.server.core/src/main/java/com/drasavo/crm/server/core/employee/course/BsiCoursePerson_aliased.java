/*
 * Builds the same entity and property names as BsiCoursePerson_, optionally qualified by a table
 * alias so the entity can appear more than once in one query.
 */
package com.drasavo.crm.server.core.employee.course;

public class BsiCoursePerson_aliased {

  public final String ALIAS;

  public final String TABLE;

  public final String approveEmployeeKey;

  public final String compositeKey;

  public final String confirmEmployeeKey;

  public final String courseKey;

  public final String personKey;

  public final String versionId;

  public final String joinApproveEmployee;

  public final String joinApprovePerson;

  public final String joinConfirmEmployee;

  public final String joinConfirmPerson;

  public final String joinCourse;

  public final String joinPerson;

  /**
   * Without an alias every name stays unqualified, identical to the constants in BsiCoursePerson_.
   */
  public BsiCoursePerson_aliased() {
    this(null);
  }

  /**
   * For alias cp, TABLE becomes "BsiCoursePerson AS cp" and courseKey becomes "cp.courseKey".
   */
  public BsiCoursePerson_aliased(String ALIAS) {
    String tableAlias = ALIAS != null ? " AS " + ALIAS : "";
    String prefix = ALIAS != null ? ALIAS + "." : "";
    this.ALIAS = ALIAS;
    this.TABLE = "BsiCoursePerson" + tableAlias;
    this.approveEmployeeKey = prefix + "approveEmployeeKey";
    this.compositeKey = prefix + "compositeKey";
    this.confirmEmployeeKey = prefix + "confirmEmployeeKey";
    this.courseKey = prefix + "courseKey";
    this.personKey = prefix + "personKey";
    this.versionId = prefix + "versionId";
    this.joinApproveEmployee = prefix + "joinApproveEmployee";
    this.joinApprovePerson = prefix + "joinApprovePerson";
    this.joinConfirmEmployee = prefix + "joinConfirmEmployee";
    this.joinConfirmPerson = prefix + "joinConfirmPerson";
    this.joinCourse = prefix + "joinCourse";
    this.joinPerson = prefix + "joinPerson";
  }

  /**
   * Returns TABLE so an instance can be concatenated straight into a from clause.
   */
  @Override
  public String toString() {
    return TABLE;
  }

}
