package com.drasavo.crm.db;

/**
 * Database functions used by tests. The project calls none of them, so there are none
 * yet; {@link com.drasavo.crm.db.export.StoredProcedureDefinitionUtility} finds nothing here.
 */
public final class TestStoredProcedure {

  /**
   * Only static members; never instantiated.
   */
  private TestStoredProcedure() {
  }
}
