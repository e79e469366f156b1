/*
 * Maps attribute values to the user defined codes below one root code. The mapping key reuses the
 * root code's id, and values become Uids of AttributeUserDefinedCodesCodeType.
 */
package com.drasavo.crm.shared.core.domain;

import com.drasavo.crm.shared.core.configuration.attribute.AttributeUserDefinedCodesCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.services.lookup.CodeLookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

/**
 * Attribute values are the user defined codes below a root code; the mapping key is the root code id.
 */
public class AttributeMappingDefinitionByRootCode implements IAttributeMappingDefinition {
  private static final long serialVersionUID = 1L;
  private final Uid m_rootCodeUid;

  public AttributeMappingDefinitionByRootCode(Uid rootCodeUid) {
    m_rootCodeUid = rootCodeUid;
  }

  public Uid getRootCodeUid() {
    return m_rootCodeUid;
  }

  @Override
  public AttributeMappingKey getAttributeMappingKey() {
    return AttributeMappingKey.create(m_rootCodeUid.unwrap());
  }

  @Override
  public LookupCall getLookupCall() {
    CodeLookupCall call = new CodeLookupCall(AttributeUserDefinedCodesCodeType.class);
    // Sets the root code as the parent record, so the lookup returns only the codes below it
    // rather than every user defined code.
    call.setRec(m_rootCodeUid);
    return call;
  }

  @Override
  public IDomainKey createDomainKey(AttributeValueKey value) {
    // A null value stays null.
    return value != null ? Uid.create(value.unwrap(), AttributeUserDefinedCodesCodeType.class) : null;
  }
}
