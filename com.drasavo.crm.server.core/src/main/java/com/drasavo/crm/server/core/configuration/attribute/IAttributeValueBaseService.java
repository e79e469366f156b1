package com.drasavo.crm.server.core.configuration.attribute;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeDefinition;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * Server-side check of attribute values against the uniqueness rule of their attribute definition.
 */
public interface IAttributeValueBaseService extends IServerService {

  /**
   * Checks, if uniqueness is violated for a specific attribute value, given as a parameter, an attribute definition and given domainKey that
   * the value would be linked to.
   *
   * @return false if uniqueness was not violated, otherwise true. if a certain value is uniqueness relevant but empty, the return value will also be
   *         false.
   */
  public <T extends IDomainKey> boolean isUniquenessViolated(AttributeDefinition attributeDefinition, T domainKey, IDomainKeyDescriptor domainKeyDescriptor, Object parsedValue) throws ProcessingException;

}
