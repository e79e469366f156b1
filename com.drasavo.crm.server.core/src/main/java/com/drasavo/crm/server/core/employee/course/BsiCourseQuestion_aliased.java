/*
 * Builds the property names of BsiCourseQuestion_ with an optional table alias, for query text
 * that refers to the table under a short name.
 */
package com.drasavo.crm.server.core.employee.course;

/** Property names of BsiCourseQuestion, prefixed with an optional table alias.
 */
public class BsiCourseQuestion_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String courseKey;
  public final String displayName;
  public final String key;
  public final String partitionUid;
  public final String sortcode;
  public final String versionId;
  public final String joinCourse;
  public final String joinCourseQuestionPersons;

  public BsiCourseQuestion_aliased() {
    this(null);
  }

  /**
   * Only a null alias leaves the names bare; with alias "q", TABLE becomes "BsiCourseQuestion AS
   * q" and key becomes "q.key", and toString returns TABLE for use in a from clause.
   */
  public BsiCourseQuestion_aliased(final String alias) {
    final String tablePostfix = alias != null ? " AS " + alias : "";
    final String propPrefix = alias != null ? alias + "." : "";
    ALIAS = alias;
    TABLE = "BsiCourseQuestion" + tablePostfix;
    courseKey = propPrefix + "courseKey";
    displayName = propPrefix + "displayName";
    key = propPrefix + "key";
    partitionUid = propPrefix + "partitionUid";
    sortcode = propPrefix + "sortcode";
    versionId = propPrefix + "versionId";
    joinCourse = propPrefix + "joinCourse";
    joinCourseQuestionPersons = propPrefix + "joinCourseQuestionPersons";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
