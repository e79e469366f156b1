package com.drasavo.crm.shared.core.business;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission on businesses of the db mos phase schema, decided by the row level check on the business
 * key or phase schema (neither set: any db mos business of the user).
 */
public class DbMosBusinessPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private BusinessKey m_businessKey;
  private Uid m_phaseSchemaUid;

  /**
   * No-argument constructor: both keys start null, which the class comment reads as any db mos
   * business of the user.
   */
  public DbMosBusinessPermission() {
    super("DbMosBusinessPermission", null);
  }

  public BusinessKey getBusinessKey() {
    return m_businessKey;
  }

  public Uid getPhaseSchemaUid() {
    return m_phaseSchemaUid;
  }
}
