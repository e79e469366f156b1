package com.drasavo.crm.shared.core.configuration.attribute;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Iterator;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;

/**
 * Lookups of attribute codes, attribute code types and attribute adapters.
 */
public final class AttributeUtility {

  private AttributeUtility() {
  }

  /**
   * @return the attribute code of the uid, null if the uid is no attribute code
   */
  public static IAttributeCode getAttributeCode(Uid attributeUid) {
    // Without a code type class the uid names no code type, so there is nothing to look up.
    if (attributeUid == null || attributeUid.getCodeTypeClass() == null) {
      return null;
    }
    ICodeType<?> ct = CODES.getCodeType(attributeUid.getCodeTypeClass());
    // A uid of any other kind of code type gives null rather than a code of the wrong kind.
    return ct instanceof IAttributeCodeType ? ((IAttributeCodeType) ct).getCode(attributeUid) : null;
  }

  /**
   * @return the attribute code type of the items of the key type, null if there is none
   */
  public static IAttributeCodeType getAttributeCodeType(IDomainKeyDescriptor keyDesc) {
    // Scans every registered code type and returns the first attribute code type whose key
    // descriptor matches, in registry order.
    for (Class<? extends ICodeType<?>> c : DomainRegistry.getAllCodeTypeClasses()) {
      if (IAttributeCodeType.class.isAssignableFrom(c)) {
        IAttributeCodeType ct = (IAttributeCodeType) CODES.getCodeType(c);
        // A null key descriptor never matches, so the result is null.
        if (ct != null && keyDesc != null && keyDesc.equals(ct.getDomainKeyDescriptor())) {
          return ct;
        }
      }
    }
    return null;
  }

  /**
   * @return the first registered adapter of the type for the key type, null if none
   */
  public static <T> T getAdapter(Class<T> adapterType, IDomainKeyDescriptor keyDesc) {
    Iterator<T> it = DomainRegistry.getKeyAdapters(adapterType, keyDesc).iterator();
    // Any further registered adapters are ignored.
    return it.hasNext() ? it.next() : null;
  }

  /**
   * @return the adapter for the items the attribute code type belongs to
   */
  public static <T> T getAdapter(Class<T> adapterType, IAttributeCodeType codeType) {
    return codeType != null ? getAdapter(adapterType, codeType.getDomainKeyDescriptor()) : null;
  }
}
