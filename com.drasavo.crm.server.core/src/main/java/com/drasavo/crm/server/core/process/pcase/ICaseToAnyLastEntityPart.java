/*
 * Query-builder entity part that is joined to a case entity part and exposes the aliased case step
 * item table.
 */
package com.drasavo.crm.server.core.process.pcase;

import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;

public interface ICaseToAnyLastEntityPart extends IJoinedEntityPart<CaseBuilderParts.ICaseEntityPart>, IEntityPart {

  BsiCaseStepItem_aliased getCaseStepItem();
}
