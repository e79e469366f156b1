// Stand-in for the framework's QL aggregation marker (org.eclipse.scout.ql), written from its callers.
package org.eclipse.scout.ql;

/**
 * How a select column behaves when its query groups: NOT_AGGREGATED columns are grouped by, AGGREGATED and
 * CONSTANT_VALUE columns are not.
 */
public enum AggregationType {
  NOT_AGGREGATED,
  AGGREGATED,
  CONSTANT_VALUE
}
