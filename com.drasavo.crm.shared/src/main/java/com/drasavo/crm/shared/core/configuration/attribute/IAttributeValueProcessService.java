package com.drasavo.crm.shared.core.configuration.attribute;

import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

/**
 * Service of the attribute value process (implemented by AttributeValueProcessService).
 */
public interface IAttributeValueProcessService extends IService {
  <T extends IDomainKey> boolean isUniquenessViolated(AttributeDefinition attributeDefinition, T domainKey, IDomainKeyDescriptor keyDescriptor, Object eidValue) throws ProcessingException;
}
