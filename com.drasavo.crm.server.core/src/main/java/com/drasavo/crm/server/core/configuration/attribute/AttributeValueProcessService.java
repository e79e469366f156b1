/*
 * Shared-interface entry point for uniqueness checks that forwards all four arguments unchanged to
 * IAttributeValueBaseService. No permission check or caching happens in between.
 */
package com.drasavo.crm.server.core.configuration.attribute;

import com.drasavo.crm.shared.core.configuration.attribute.AttributeDefinition;
import com.drasavo.crm.shared.core.configuration.attribute.IAttributeValueProcessService;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class AttributeValueProcessService extends AbstractService implements IAttributeValueProcessService {

  public <T extends IDomainKey> boolean isUniquenessViolated(AttributeDefinition attributeDefinition, T domainKey, IDomainKeyDescriptor keyDescriptor, Object eidValue)
      throws ProcessingException {
    // The result is also false when no adapter exists for the key descriptor, so callers cannot
    // tell an unchecked value from a unique one.
    return SERVICES.getService(IAttributeValueBaseService.class).isUniquenessViolated(attributeDefinition, domainKey, keyDescriptor, eidValue);
  }
}
