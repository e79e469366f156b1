package com.drasavo.crm.shared.core.configuration.code;

import com.drasavo.crm.shared.core.report.TemplateTypeCodeType;

/**
 * Rules on template types.
 */
public class TemplateHelper {

  /**
   * @return true for the correspondence templates (letter, email, fax)
   */
  public boolean isCorrespondence(Uid templateTypeUid) {
    // Null and every other template type give false.
    return TemplateTypeCodeType.LetterCode.UID.equals(templateTypeUid) || TemplateTypeCodeType.EmailCode.UID.equals(templateTypeUid) || TemplateTypeCodeType.FaxCode.UID.equals(templateTypeUid);
  }

  /**
   * @return true if documents can be attached as appendix to templates of the type (correspondence)
   */
  public boolean isAttachAppendixAllowed(Uid templateTypeUid) {
    // Delegates, so the appendix rule follows the correspondence set exactly.
    return isCorrespondence(templateTypeUid);
  }
}
