/*
 * Builds the same property names as BsiCourseQuestionPerson_ with an optional table alias, for
 * query text that refers to the table under a short name.
 */
package com.drasavo.crm.server.core.employee.course;

/** Property names of BsiCourseQuestionPerson, prefixed with an optional table alias.
 */
public class BsiCourseQuestionPerson_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String compositeKey;
  public final String courseQuestionKey;
  public final String personKey;
  public final String rating;
  public final String text;
  public final String versionId;
  public final String joinCourseQuestion;
  public final String joinPerson;

  public BsiCourseQuestionPerson_aliased() {
    this(null);
  }

  /**
   * Only a null alias leaves the names bare; with alias "p", TABLE becomes
   * "BsiCourseQuestionPerson AS p" and personKey becomes "p.personKey", and toString returns TABLE
   * so the object can stand in a from clause.
   */
  public BsiCourseQuestionPerson_aliased(final String alias) {
    final String tablePostfix = alias != null ? " AS " + alias : "";
    final String propPrefix = alias != null ? alias + "." : "";
    ALIAS = alias;
    TABLE = "BsiCourseQuestionPerson" + tablePostfix;
    compositeKey = propPrefix + "compositeKey";
    courseQuestionKey = propPrefix + "courseQuestionKey";
    personKey = propPrefix + "personKey";
    rating = propPrefix + "rating";
    text = propPrefix + "text";
    versionId = propPrefix + "versionId";
    joinCourseQuestion = propPrefix + "joinCourseQuestion";
    joinPerson = propPrefix + "joinPerson";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
