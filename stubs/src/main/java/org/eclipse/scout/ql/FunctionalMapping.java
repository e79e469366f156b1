// Stand-in for the framework class org.eclipse.scout.ql.FunctionalMapping, written from its callers.
package org.eclipse.scout.ql;

/**
 * Holder of the functional mappings ({@link FunctionalMappingDefinition} constants) that QL text needs registered in
 * Hibernate. QL renders its functions as native SQL of the database, which the SQL92 session runs as native queries, so
 * it needs none.
 */
public final class FunctionalMapping {

  private FunctionalMapping() {
  }
}
