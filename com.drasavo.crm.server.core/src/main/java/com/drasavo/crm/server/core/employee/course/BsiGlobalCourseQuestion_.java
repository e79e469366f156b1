/*
 * BsiGlobalCourseQuestion's accessors use these as property-store keys; there are no join names
 * because the entity declares no relations.
 */
package com.drasavo.crm.server.core.employee.course;

/** Property name constants of BsiGlobalCourseQuestion.
 */
public interface BsiGlobalCourseQuestion_ {
  public static final String TABLE = "BsiGlobalCourseQuestion";
  public static final String displayName = "displayName";
  public static final String key = "key";
  public static final String sortcode = "sortcode";
  public static final String versionId = "versionId";
}
