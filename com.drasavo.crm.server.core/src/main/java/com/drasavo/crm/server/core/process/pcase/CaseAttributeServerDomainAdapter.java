/*
 * Configures the generic attribute adapter for cases: attribute codes come from
 * CaseAttributeCodeType, attributes are owned by BsiCase entities, and multi-valued attributes are
 * stored as BsiCaseList rows.
 */
package com.drasavo.crm.server.core.process.pcase;

import com.drasavo.crm.server.core.configuration.attribute.AbstractAttributeServerDomainAdapter;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.process.CaseAttributeCodeType;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.pcase.CaseListKey;

import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.shared.services.common.code.CODES;

public class CaseAttributeServerDomainAdapter extends AbstractAttributeServerDomainAdapter<CaseKey, CaseListKey> {

  @Override
  public CaseAttributeCodeType getAttributeCodeType() {
    return CODES.getCodeType(CaseAttributeCodeType.class);
  }

  @Override
  public Class<? extends IPersistenceEntity<CaseKey>> getOwnerEntity() {
    return BsiCase.class;
  }

  @Override
  public Class<BsiCaseList> getMultiValueEntity() {
    return BsiCaseList.class;
  }

  /**
   * Each multi-value row key is built by CaseListKey.createEx from the owning case key, the
   * attribute Uid and the value key together.
   */
  @Override
  protected CaseListKey createMultiValueKey(CaseKey domainKey, Uid attributeUid, AttributeValueKey attributeValueKey) {
    return CaseListKey.createEx(domainKey, attributeUid, attributeValueKey);
  }

}
