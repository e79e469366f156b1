package com.drasavo.crm.shared.core.domain;

import java.io.Serializable;

import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

/**
 * What the values of a reference attribute point to: the codes of a code type, the items of a domain
 * key type or the codes below a root code. The mapping is identified by its {@link AttributeMappingKey}.
 */
public interface IAttributeMappingDefinition extends Serializable {

  /**
   * An index keeps only this key (see AbstractDwhIndex), not the definition itself.
   */
  AttributeMappingKey getAttributeMappingKey();

  /**
   * @return the lookup call offering the values, null if the values are looked up by key type
   */
  LookupCall getLookupCall();

  /**
   * @return the key the stored value stands for
   */
  IDomainKey createDomainKey(AttributeValueKey value);
}
