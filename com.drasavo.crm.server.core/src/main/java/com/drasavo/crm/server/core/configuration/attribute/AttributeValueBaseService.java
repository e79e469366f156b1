/*
 * Decides whether an attribute value breaks uniqueness by finding the server domain adapter
 * registered for the key descriptor and delegating to it. When no adapter is registered it reports
 * no violation.
 */
package com.drasavo.crm.server.core.configuration.attribute;

import com.drasavo.crm.shared.core.configuration.attribute.AttributeDefinition;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeUtility;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.AbstractService;

public class AttributeValueBaseService extends AbstractService implements IAttributeValueBaseService {

  @Override
  public <T extends IDomainKey> boolean isUniquenessViolated(AttributeDefinition attributeDefinition, T domainKey, IDomainKeyDescriptor keyDescriptor, Object eidValue)
      throws ProcessingException {
    // This is an unchecked cast: the adapter is looked up by descriptor only, so its key type is
    // assumed to match T.
    IAttributeServerDomainAdapter<T, ?> adapter = (IAttributeServerDomainAdapter<T, ?>) AttributeUtility.getAdapter(IAttributeServerDomainAdapter.class, keyDescriptor);
    if (adapter == null) {
      // can not check uniqueness with unknown key.
      return false;
    }
    // The adapter receives the attribute definition, the domain key and the raw value unchanged.
    return adapter.isUniquenessViolated(attributeDefinition, domainKey, eidValue);
  }
}
