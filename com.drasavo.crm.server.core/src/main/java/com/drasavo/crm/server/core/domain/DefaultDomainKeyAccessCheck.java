/*
 * Checks access to one entity row by its key: check runs a one-row SQL92 query under the given
 * row-level access type and reports whether the row came back.
 */
package com.drasavo.crm.server.core.domain;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;

public class DefaultDomainKeyAccessCheck implements IDomainKeyAccessCheck<Object> {
  private final Class<?> m_entityType;
  private final String m_idProperty;

  public DefaultDomainKeyAccessCheck(Class<?> entityType, String idProperty) {
    m_entityType = entityType;
    m_idProperty = idProperty;
  }

  @Override
  public boolean check(Object key, RowLevelAccessType type) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    // The query has the shape "select 1 from <entity simple name> t where t.<idProperty> = bind".
    // The key is bound using its runtime class, so a null key fails at getClass().
    Object row = binds.applyQueryParameters(JPA.createSQL92Query(Object.class, QL.select("1").from(QL.as(m_entityType.getSimpleName(), "t")).where(QL.eq("t." + m_idProperty, binds.setObject(key, key.getClass()))).toString())).setRowLevelAccessType(type).uniqueResult();
    return row != null;
  }
}
