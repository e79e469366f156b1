// Stand-in for the framework enum org.eclipse.scout.rt.persistence.RowLevelAccessType, written from its callers.
package org.eclipse.scout.rt.persistence;

/**
 * Which row level constraint of an entity a query applies.
 */
public enum RowLevelAccessType {
  SELECT,
  UPDATE,
  DELETE
}
