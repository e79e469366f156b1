/*
 * Builds the property names of BsiCourse_ with an optional table alias, so query text can address
 * the course table under a short name and qualify each property with it. The fields are final and
 * set once in the constructor, so one instance serves a whole query.
 */
package com.drasavo.crm.server.core.employee.course;

/** Property names of BsiCourse, prefixed with an optional table alias.
 */
public class BsiCourse_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String companyKey;
  public final String displayName;
  public final String evtEnd;
  public final String evtRegistrationDeadline;
  public final String evtStart;
  public final String goalLob;
  public final String key;
  public final String levelUid;
  public final String location;
  public final String partitionUid;
  public final String personKey;
  public final String price;
  public final String showOnWeb;
  public final String textLob;
  public final String versionId;
  public final String joinCompany;
  public final String joinCoursePersons;
  public final String joinCourseQuestions;
  public final String joinPerson;

  public BsiCourse_aliased() {
    this(null);
  }

  /**
   * Only a null alias leaves the names bare and ALIAS null; with alias "c", TABLE becomes
   * "BsiCourse AS c" and evtStart becomes "c.evtStart", and the no-argument constructor passes
   * null.
   */
  public BsiCourse_aliased(final String alias) {
    final String tablePostfix = alias != null ? " AS " + alias : "";
    final String propPrefix = alias != null ? alias + "." : "";
    ALIAS = alias;
    TABLE = "BsiCourse" + tablePostfix;
    companyKey = propPrefix + "companyKey";
    displayName = propPrefix + "displayName";
    evtEnd = propPrefix + "evtEnd";
    evtRegistrationDeadline = propPrefix + "evtRegistrationDeadline";
    evtStart = propPrefix + "evtStart";
    goalLob = propPrefix + "goalLob";
    key = propPrefix + "key";
    levelUid = propPrefix + "levelUid";
    location = propPrefix + "location";
    partitionUid = propPrefix + "partitionUid";
    personKey = propPrefix + "personKey";
    price = propPrefix + "price";
    showOnWeb = propPrefix + "showOnWeb";
    textLob = propPrefix + "textLob";
    versionId = propPrefix + "versionId";
    joinCompany = propPrefix + "joinCompany";
    joinCoursePersons = propPrefix + "joinCoursePersons";
    joinCourseQuestions = propPrefix + "joinCourseQuestions";
    joinPerson = propPrefix + "joinPerson";
  }

  /**
   * Returns TABLE, so concatenating the object into query text inserts the table name together
   * with its alias clause.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
