package com.drasavo.crm.server.core.employee.course;

/**
 * Database metadata for {@link BsiGlobalCourseQuestion}
 */
public class BsiGlobalCourseQuestion_aliased {

  public final String TABLE;
  public final String ALIAS;
  public final String displayName;
  public final String key;
  public final String sortcode;
  public final String versionId;

  // construct a default instance with no table alias
  public BsiGlobalCourseQuestion_aliased() {
    this(null);
  }

  // construct an instance whose table and attribute names carry the given alias
  public BsiGlobalCourseQuestion_aliased(String alias) {
    // With a null alias both prefixes stay empty, so TABLE is the bare table name and each
    // attribute is its unqualified column name, e.g. alias "q" gives "BsiGlobalCourseQuestion AS
    // q" and "q.key".
    final String as = alias != null ? (" AS " + alias) : "";
    final String a = alias != null ? (alias + ".") : "";
    this.ALIAS = alias;
    this.TABLE = "BsiGlobalCourseQuestion" + as;
    this.displayName = a + "displayName";
    this.key = a + "key";
    this.sortcode = a + "sortcode";
    this.versionId = a + "versionId";
  }

  @Override
  public String toString() {
    // Returning TABLE lets an instance be passed where a from-clause string is expected.
    return TABLE;
  }
}
