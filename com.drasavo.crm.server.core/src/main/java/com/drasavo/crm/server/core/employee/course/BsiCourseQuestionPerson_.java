/*
 * BsiCourseQuestionPerson uses these as keys into its property store, so renaming one changes
 * which stored value the matching accessor reads; TABLE equals the entity name that find selects
 * from.
 */
package com.drasavo.crm.server.core.employee.course;

/** Property name constants of BsiCourseQuestionPerson.
 */
public interface BsiCourseQuestionPerson_ {
  public static final String TABLE = "BsiCourseQuestionPerson";
  public static final String compositeKey = "compositeKey";
  public static final String courseQuestionKey = "courseQuestionKey";
  public static final String personKey = "personKey";
  public static final String rating = "rating";
  public static final String text = "text";
  public static final String versionId = "versionId";
  public static final String joinCourseQuestion = "joinCourseQuestion";
  public static final String joinPerson = "joinPerson";
}
