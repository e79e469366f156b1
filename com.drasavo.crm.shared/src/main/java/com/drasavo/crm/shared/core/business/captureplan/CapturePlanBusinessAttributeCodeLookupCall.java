package com.drasavo.crm.shared.core.business.captureplan;

import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.code.dependent.AttributeDependentCode;
import com.drasavo.crm.shared.core.domain.IAttributeMappingDefinition;

import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.lookup.CodeLookupCall;

/**
 * The business attributes that a capture plan (SWOT) can rate.
 */
public class CapturePlanBusinessAttributeCodeLookupCall extends CodeLookupCall {
  private static final long serialVersionUID = 1L;

  public CapturePlanBusinessAttributeCodeLookupCall() {
    super(CapturePlanBusinessAttributeCodeType.class);
  }

  /**
   * @return the capture plan attribute code, null if there is none for the uid
   */
  public static AttributeDependentCode getCode(Uid attributeUid) {
    CapturePlanBusinessAttributeCodeType codeType = CODES.getCodeType(CapturePlanBusinessAttributeCodeType.class);
    // Null when the code type is not available or has no code for this uid.
    ICoreCode code = codeType != null ? codeType.getCode(attributeUid) : null;
    // A code of any other kind also yields null, so callers need only one null check.
    return code instanceof AttributeDependentCode ? (AttributeDependentCode) code : null;
  }

  /**
   * @return how the values of the attribute are mapped (null if the attribute has no mapped values)
   */
  public static IAttributeMappingDefinition getAttributeMappingDefinition(Uid attributeUid) {
    AttributeDependentCode code = getCode(attributeUid);
    // Null when there is no such code or it has no attribute definition. Otherwise the
    // definition's mapping is returned, which may itself be null.
    return code != null && code.getAttributeDefinition() != null ? code.getAttributeDefinition().getAttributeMappingDefinition() : null;
  }
}
