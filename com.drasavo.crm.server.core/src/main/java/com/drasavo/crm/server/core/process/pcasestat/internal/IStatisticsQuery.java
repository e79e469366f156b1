/*
 * Contract for a statistics query: it builds the main query contribution and exposes its root
 * entity part.
 */
package com.drasavo.crm.server.core.process.pcasestat.internal;

import com.drasavo.crm.server.core.common.qb.IEntityPart;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;

public interface IStatisticsQuery<T extends IEntityPart> {

  IContribution createMainQuery() throws ProcessingException;

  T getRootEntity();

}
