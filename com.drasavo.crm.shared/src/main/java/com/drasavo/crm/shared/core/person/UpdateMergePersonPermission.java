/*
 * Permission named by a fixed string passed to the base class, carrying an old and a new person
 * key that are both fixed at construction.
 */
package com.drasavo.crm.shared.core.person;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Row level permission on the items with the given keys.
 */
public class UpdateMergePersonPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  /**
   * The constructor takes the old key first and the new one second, so swapping the arguments
   * swaps their roles; either may be null.
   */
  private final PersonKey m_oldPersonsKey;
  private final PersonKey m_newPersonsKey;

  public UpdateMergePersonPermission(PersonKey oldPersonsKey, PersonKey newPersonsKey) {
    super("UpdateMergePersonPermission", null);
    m_oldPersonsKey = oldPersonsKey;
    m_newPersonsKey = newPersonsKey;
  }

  public PersonKey getOldPersonsKey() {
    return m_oldPersonsKey;
  }

  public PersonKey getNewPersonsKey() {
    return m_newPersonsKey;
  }
}
