/*
 * Configures the generic attribute machinery for persons. It ties the person attribute code type
 * to BsiPerson as the owning entity and to BsiPersonList for multi-valued attribute rows.
 */
package com.drasavo.crm.server.core.person;

import com.drasavo.crm.server.core.configuration.attribute.AbstractAttributeServerDomainAdapter;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.person.PersonAttributeCodeType;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.person.PersonListKey;

import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.shared.services.common.code.CODES;

public class PersonAttributeServerDomainAdapter extends AbstractAttributeServerDomainAdapter<PersonKey, PersonListKey> {

  @Override
  public PersonAttributeCodeType getAttributeCodeType() {
    return CODES.getCodeType(PersonAttributeCodeType.class);
  }

  @Override
  public Class<? extends IPersistenceEntity<PersonKey>> getOwnerEntity() {
    return BsiPerson.class;
  }

  @Override
  public Class<BsiPersonList> getMultiValueEntity() {
    return BsiPersonList.class;
  }

  @Override
  protected PersonListKey createMultiValueKey(PersonKey domainKey, Uid attributeUid, AttributeValueKey attributeValueKey) {
    return PersonListKey.createEx(domainKey, attributeUid, attributeValueKey);
  }

}
