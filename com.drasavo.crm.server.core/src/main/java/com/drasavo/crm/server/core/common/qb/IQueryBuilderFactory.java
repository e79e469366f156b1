/*
 * Creates query builders, optionally seeded with an existing bind set and a data model.
 */
package com.drasavo.crm.server.core.common.qb;

import com.drasavo.crm.server.core.persistence.CoreBinds;

import org.eclipse.scout.rt.shared.data.model.IDataModel;

public interface IQueryBuilderFactory {

  IQueryBuilder create();

  IQueryBuilder create(CoreBinds usedBinds);

  IQueryBuilder create(CoreBinds usedBinds, IDataModel dataModel);

}
