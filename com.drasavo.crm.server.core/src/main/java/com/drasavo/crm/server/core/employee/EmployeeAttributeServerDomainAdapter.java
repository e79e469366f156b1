/*
 * Plugs employees into the generic attribute handling by supplying the employee attribute code
 * type, BsiEmployee as the owning entity, BsiEmployeeList as the entity holding multi-valued
 * attributes, and a factory for that entity's composite key.
 */
package com.drasavo.crm.server.core.employee;

import com.drasavo.crm.server.core.configuration.attribute.AbstractAttributeServerDomainAdapter;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.employee.EmployeeAttributeCodeType;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import com.drasavo.crm.shared.core.employee.EmployeeListKey;

import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.shared.services.common.code.CODES;

public class EmployeeAttributeServerDomainAdapter extends AbstractAttributeServerDomainAdapter<EmployeeKey, EmployeeListKey> {

  @Override
  public EmployeeAttributeCodeType getAttributeCodeType() {
    return CODES.getCodeType(EmployeeAttributeCodeType.class);
  }

  @Override
  public Class<? extends IPersistenceEntity<EmployeeKey>> getOwnerEntity() {
    return BsiEmployee.class;
  }

  @Override
  public Class<BsiEmployeeList> getMultiValueEntity() {
    return BsiEmployeeList.class;
  }

  @Override
  protected EmployeeListKey createMultiValueKey(EmployeeKey domainKey, Uid attributeUid, AttributeValueKey attributeValueKey) {
    // The key is built from the same three parts that BsiEmployeeList maps to ITEM_NR,
    // ATTRIBUTE_UID and ATTRIBUTE_VALUE_NR.
    return EmployeeListKey.createEx(domainKey, attributeUid, attributeValueKey);
  }
}
