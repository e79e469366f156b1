/*
 * Static shortcuts that reach row-level constraints and the row-level helper through
 * ServerDomainRegistry; the class cannot be instantiated.
 */
package com.drasavo.crm.server.core.domain;

import org.eclipse.scout.rt.persistence.IPersistenceEntity;

/**
 * Utility shortcuts to obtain persistence row-level-constraints and helper.
 */
public final class RowLevelUtility {

  private RowLevelUtility() {
  }

  /**
   * Reads the constraint from the JPA registration found for the entity type.
   */
  public static IRowLevelConstraint constraintFor(Class<? extends IPersistenceEntity<?>> entityType) {
    return ServerDomainRegistry.getJPAEntityRegistration(entityType).getRowLevelConstraint();
  }

  public static IRowLevelHelper helper() {
    return ServerDomainRegistry.getRowLevelHelper();
  }
}
