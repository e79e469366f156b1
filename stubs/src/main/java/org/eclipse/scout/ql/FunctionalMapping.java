// Stand-in for the framework class org.eclipse.scout.ql.FunctionalMapping, written from its callers.
package org.eclipse.scout.ql;

import java.math.BigDecimal;

/**
 * Holder of the functional mappings ({@link FunctionalMappingDefinition} constants) that SQL92 text calls and that need
 * registering in Hibernate. QL renders its own functions as native SQL of the database; the SQL92 text of the callers
 * calls these by name (CaseProcessService.load).
 */
public final class FunctionalMapping {
  /** null_long(): a null of type long. */
  public static final FunctionalMappingDefinition NULL_LONG = new FunctionalMappingDefinition("null_long", Long.class, "CAST(NULL AS BIGINT)", SqlDialect.H2);
  /** timestampdiff(a, b): a - b in days, with the fraction of the day. */
  public static final FunctionalMappingDefinition TIMESTAMPDIFF = new FunctionalMappingDefinition("timestampdiff", BigDecimal.class, "(DATEDIFF('SECOND', ?2, ?1) / 86400.0)", SqlDialect.H2);
  /** datediff(a, b): a - b in days, with the fraction of the day. */
  public static final FunctionalMappingDefinition DATEDIFF = new FunctionalMappingDefinition("datediff", BigDecimal.class, "(DATEDIFF('SECOND', ?2, ?1) / 86400.0)", SqlDialect.H2);

  private FunctionalMapping() {
  }
}
