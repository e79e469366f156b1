/*
 * String constants name the properties of BsiCourse, the course that BsiCourseQuestion refers to
 * through courseKey, and TABLE holds its entity name. The compiler checks only that a constant
 * exists, not that a property of that name does, so a renamed property needs its constant changed
 * too.
 */
package com.drasavo.crm.server.core.employee.course;

/** Property name constants of BsiCourse.
 */
public interface BsiCourse_ {
  public static final String TABLE = "BsiCourse";
  public static final String companyKey = "companyKey";
  public static final String displayName = "displayName";
  public static final String evtEnd = "evtEnd";
  public static final String evtRegistrationDeadline = "evtRegistrationDeadline";
  public static final String evtStart = "evtStart";
  public static final String goalLob = "goalLob";
  public static final String key = "key";
  public static final String levelUid = "levelUid";
  public static final String location = "location";
  public static final String partitionUid = "partitionUid";
  public static final String personKey = "personKey";
  public static final String price = "price";
  public static final String showOnWeb = "showOnWeb";
  public static final String textLob = "textLob";
  public static final String versionId = "versionId";
  public static final String joinCompany = "joinCompany";
  public static final String joinCoursePersons = "joinCoursePersons";
  public static final String joinCourseQuestions = "joinCourseQuestions";
  public static final String joinPerson = "joinPerson";
}
