/*
 * Holds the entity name and its property and join names as string constants, so query text can
 * refer to BsiCoursePerson fields without scattering literal strings.
 */
package com.drasavo.crm.server.core.employee.course;

public interface BsiCoursePerson_ {

  public static final String TABLE = "BsiCoursePerson";

  public static final String approveEmployeeKey = "approveEmployeeKey";

  public static final String compositeKey = "compositeKey";

  public static final String confirmEmployeeKey = "confirmEmployeeKey";

  public static final String courseKey = "courseKey";

  public static final String personKey = "personKey";

  public static final String versionId = "versionId";


  /**
   * Names of the private join associations, usable in query joins even though their getters return
   * null.
   */
  public static final String joinApproveEmployee = "joinApproveEmployee";

  public static final String joinApprovePerson = "joinApprovePerson";

  public static final String joinConfirmEmployee = "joinConfirmEmployee";

  public static final String joinConfirmPerson = "joinConfirmPerson";

  public static final String joinCourse = "joinCourse";

  public static final String joinPerson = "joinPerson";

}
