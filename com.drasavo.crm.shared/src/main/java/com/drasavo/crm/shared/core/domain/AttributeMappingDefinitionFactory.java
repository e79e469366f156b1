package com.drasavo.crm.shared.core.domain;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;

/**
 * Creates the mapping definition of a mapping key: a registered code type id maps to its codes, a
 * registered key type id to its items, any other id is a root code of the user defined codes.
 */
public final class AttributeMappingDefinitionFactory {

  private AttributeMappingDefinitionFactory() {
  }

  public static IAttributeMappingDefinition create(AttributeMappingKey key) {
    if (key == null) {
      return null;
    }
    long id = key.unwrap();
    // Order matters: an id known both as a code type and as a key type maps to the code type.
    Class<? extends ICodeType<?>> codeTypeClass = DomainRegistry.getCodeTypeClass(id);
    if (codeTypeClass != null) {
      return new AttributeMappingDefinitionByCodeType(codeTypeClass);
    }
    IDomainKeyDescriptor desc = DomainRegistry.getDomainKeyDescriptor(id);
    if (desc != null) {
      return new AttributeMappingDefinitionByDomainKey(desc);
    }
    // Fallback for every other id, unknown ones included, so a non-null key never gives null. The
    // cast picks the Uid.create overload with a Long second argument.
    return new AttributeMappingDefinitionByRootCode(Uid.create(id, (Long) null));
  }

  public static IAttributeMappingDefinition create(Class<? extends ICodeType<?>> codeTypeClass) {
    return codeTypeClass != null ? new AttributeMappingDefinitionByCodeType(codeTypeClass) : null;
  }

  public static IAttributeMappingDefinition create(IDomainKeyDescriptor desc) {
    return desc != null ? new AttributeMappingDefinitionByDomainKey(desc) : null;
  }
}
