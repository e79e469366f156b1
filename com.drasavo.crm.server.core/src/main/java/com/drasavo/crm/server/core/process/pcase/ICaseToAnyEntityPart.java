/*
 * Query-builder entity part that is joined to a case entity part and exposes the aliased distinct
 * case item view.
 */
package com.drasavo.crm.server.core.process.pcase;

import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;

public interface ICaseToAnyEntityPart extends IJoinedEntityPart<CaseBuilderParts.ICaseEntityPart>, IEntityPart {

  BsiCaseItemDistinctView_aliased getCaseEntityDistinct();
}
