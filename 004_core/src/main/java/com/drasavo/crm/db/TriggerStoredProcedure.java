package com.drasavo.crm.db;

/**
 * Database functions run by triggers. The project calls none of them, so there are none
 * yet; {@link com.drasavo.crm.db.export.StoredProcedureDefinitionUtility} finds nothing here.
 */
public final class TriggerStoredProcedure {

  private TriggerStoredProcedure() {
  }
}
