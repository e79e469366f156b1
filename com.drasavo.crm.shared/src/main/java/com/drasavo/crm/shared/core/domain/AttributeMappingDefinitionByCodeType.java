/*
 * Maps attribute values to the codes of one code type. The mapping key is derived from the code
 * type's id, lookups go through a CodeLookupCall on that type, and each attribute value key
 * becomes a Uid of that type.
 */
package com.drasavo.crm.shared.core.domain;

import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;
import org.eclipse.scout.rt.shared.services.lookup.CodeLookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

/**
 * Attribute values are codes of a code type; the mapping key is the code type id.
 */
public class AttributeMappingDefinitionByCodeType implements IAttributeMappingDefinition {
  private static final long serialVersionUID = 1L;
  private final Class<? extends ICodeType<?>> m_codeTypeClass;

  public AttributeMappingDefinitionByCodeType(Class<? extends ICodeType<?>> codeTypeClass) {
    m_codeTypeClass = codeTypeClass;
  }

  public Class<? extends ICodeType<?>> getCodeTypeClass() {
    return m_codeTypeClass;
  }

  @Override
  public AttributeMappingKey getAttributeMappingKey() {
    return AttributeMappingKey.create(CoreUtility.getCodeTypeId(m_codeTypeClass));
  }

  @Override
  public LookupCall getLookupCall() {
    return new CodeLookupCall(m_codeTypeClass);
  }

  @Override
  public IDomainKey createDomainKey(AttributeValueKey value) {
    // A null value gives null; otherwise the value's long becomes the Uid's id under this code
    // type.
    return value != null ? Uid.create(value.unwrap(), m_codeTypeClass) : null;
  }
}
