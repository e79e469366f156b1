/*
 * Contract for an entity builder part that names its primary attribute, builds root contributions
 * and supplies a join condition for post-fetch queries.
 */
package com.drasavo.crm.server.core.common.qb;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;

public interface IEntityPart extends IBuilderPart {

  String getPrimaryAttribute();

  IContribution createRoot();

  IContribution createRoot(IContribution contrib);

  IContribution currentCoreContribution();

  QL.ICondition postFetchJoinConstraint();
}
