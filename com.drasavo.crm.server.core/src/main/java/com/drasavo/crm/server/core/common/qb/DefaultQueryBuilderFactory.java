/*
 * Each create call returns a new QueryBuilder, passing on whatever binds and data model it was
 * given; no builder is cached or shared between calls.
 */
package com.drasavo.crm.server.core.common.qb;

import com.drasavo.crm.server.core.persistence.CoreBinds;

import org.eclipse.scout.rt.shared.data.model.IDataModel;

public class DefaultQueryBuilderFactory implements IQueryBuilderFactory {

  @Override
  public IQueryBuilder create() {
    return new QueryBuilder();
  }

  @Override
  public IQueryBuilder create(CoreBinds binds) {
    return new QueryBuilder(binds);
  }

  @Override
  public IQueryBuilder create(CoreBinds binds, IDataModel dataModel) {
    return new QueryBuilder(binds, dataModel);
  }
}
