/*
 * BsiCourseQuestion's accessors use these as property-store keys, so each must match its property;
 * the two join names cover the course relation and the question-person rows.
 */
package com.drasavo.crm.server.core.employee.course;

/** Property name constants of BsiCourseQuestion.
 */
public interface BsiCourseQuestion_ {
  public static final String TABLE = "BsiCourseQuestion";
  public static final String courseKey = "courseKey";
  public static final String displayName = "displayName";
  public static final String key = "key";
  public static final String partitionUid = "partitionUid";
  public static final String sortcode = "sortcode";
  public static final String versionId = "versionId";
  public static final String joinCourse = "joinCourse";
  public static final String joinCourseQuestionPersons = "joinCourseQuestionPersons";
}
