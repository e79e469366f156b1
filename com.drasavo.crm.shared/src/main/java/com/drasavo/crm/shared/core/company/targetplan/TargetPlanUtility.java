package com.drasavo.crm.shared.core.company.targetplan;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;

/**
 * Texts of the target plan matrix: a cell is given by role, analysis and attribute.
 */
public final class TargetPlanUtility {

  private TargetPlanUtility() {
  }

  /**
   * @return the text of the most specific of attribute, analysis and role that is set
   */
  public static String getTypeText(Uid roleUid, Uid analysisUid, Uid attributeUid) {
    // Runs from most to least specific, so an attribute text wins over the analysis text and the
    // analysis text over the role text.
    for (Uid uid : new Uid[]{attributeUid, analysisUid, roleUid}) {
      String text = codeText(uid);
      if (text != null) {
        return text;
      }
    }
    // Null when none of the three gives a text, including when all three arguments are null.
    return null;
  }

  /**
   * @return the texts of role, analysis and attribute that are set, joined by " / "
   */
  public static String verboseMatrix(Uid roleUid, Uid analysisUid, Uid attributeUid) {
    StringBuilder b = new StringBuilder();
    // Role comes first and attribute last. Parts without a text are skipped, so no leading or
    // doubled " / " appears.
    for (Uid uid : new Uid[]{roleUid, analysisUid, attributeUid}) {
      String text = codeText(uid);
      if (text != null) {
        if (b.length() > 0) {
          b.append(" / ");
        }
        b.append(text);
      }
    }
    // Empty string, not null, when no part has a text. Example: with only role and attribute set,
    // the result is "<role text> / <attribute text>".
    return b.toString();
  }

  @SuppressWarnings("unchecked")
  private static String codeText(Uid uid) {
    // A null uid, or one without a code type class, counts as having no text instead of failing.
    if (uid == null || uid.getCodeTypeClass() == null) {
      return null;
    }
    // The uid gives only a raw class, so it is cast to a code type keyed by Uid. An unknown code
    // type or an unknown code yields null below.
    ICodeType<Uid> codeType = CODES.getCodeType((Class<ICodeType<Uid>>) uid.getCodeTypeClass());
    ICode<Uid> code = codeType != null ? codeType.getCode(uid) : null;
    return code != null ? code.getText() : null;
  }
}
