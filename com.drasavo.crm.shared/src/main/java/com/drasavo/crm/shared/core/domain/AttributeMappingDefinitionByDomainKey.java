package com.drasavo.crm.shared.core.domain;

import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

/**
 * Attribute values are items of a domain key type; the mapping key is the key type id.
 */
public class AttributeMappingDefinitionByDomainKey implements IAttributeMappingDefinition {
  private static final long serialVersionUID = 1L;
  private final IDomainKeyDescriptor m_domainKeyDesc;

  public AttributeMappingDefinitionByDomainKey(IDomainKeyDescriptor domainKeyDesc) {
    m_domainKeyDesc = domainKeyDesc;
  }

  public IDomainKeyDescriptor getDomainKeyDesc() {
    return m_domainKeyDesc;
  }

  @Override
  public AttributeMappingKey getAttributeMappingKey() {
    // The key type id, which the factory resolves back to this descriptor.
    return AttributeMappingKey.create(m_domainKeyDesc.getKeyId());
  }

  /**
   * items are looked up by their key type, there is no lookup call
   */
  @Override
  public LookupCall getLookupCall() {
    return null;
  }

  @Override
  public IDomainKey createDomainKey(AttributeValueKey value) {
    // The raw long of the attribute value becomes a key of the described type; null stays null.
    return value != null ? m_domainKeyDesc.newInstance(value.unwrap()) : null;
  }
}
