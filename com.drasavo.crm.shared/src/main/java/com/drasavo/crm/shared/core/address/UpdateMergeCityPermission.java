/*
 * Named permission holding an old and a new CityKey, both fixed at construction and exposed by
 * getters. The superclass receives "UpdateMergeCityPermission" and null.
 */
package com.drasavo.crm.shared.core.address;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Row level permission on the items with the given keys.
 */
public class UpdateMergeCityPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private final CityKey m_oldCityKey;
  private final CityKey m_newCityKey;

  public UpdateMergeCityPermission(CityKey oldCityKey, CityKey newCityKey) {
    super("UpdateMergeCityPermission", null);
    m_oldCityKey = oldCityKey;
    m_newCityKey = newCityKey;
  }

  public CityKey getOldCityKey() {
    return m_oldCityKey;
  }

  public CityKey getNewCityKey() {
    return m_newCityKey;
  }
}
