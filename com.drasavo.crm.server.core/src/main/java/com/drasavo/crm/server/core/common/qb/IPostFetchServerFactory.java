/*
 * Creates post-fetch columns, either from a column part or from a joined entity part with an
 * aggregation flag. It also creates result decorators from custom column descriptors, their
 * contributions and binds, while the deprecated variant takes select elements and binds instead.
 */
package com.drasavo.crm.server.core.common.qb;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;

import java.util.List;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;

public interface IPostFetchServerFactory {

  PostFetchColumn createPostFetchColumn(IColumnPart<?> columnPart);

  PostFetchColumn createPostFetchColumn(IJoinedEntityPart<?> entityPart, boolean aggregated);

  IPostFetchResultDecorator createPostFetchResultDecorator(List<CustomColumnDescriptor> customColumns, IContribution customColumnContributions, CoreBinds usedBinds);

  @Deprecated
  IPostFetchResultDecorator createPostFetchResultDecorator(List<QL.ISelectElement> fieldsToBeFetched, CoreBinds binds);
}
