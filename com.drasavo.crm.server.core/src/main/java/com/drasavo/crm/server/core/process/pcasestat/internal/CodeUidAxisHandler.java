/*
 * Labels axis entries with texts from one code type: lookupText turns a code id into its text, and
 * labels are ordered by locale-aware collation of a sort key built from those texts. The code type
 * is resolved once in the constructor and reused for every lookup.
 */
package com.drasavo.crm.server.core.process.pcasestat.internal;

import com.drasavo.crm.shared.core.process.ProcessUtility;
import com.drasavo.crm.shared.core.process.pcasestat.AxisLabel;

import java.text.Collator;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.LocaleThreadLocal;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;

/**
 * text = code(uid).text
 */
public class CodeUidAxisHandler extends AbstractAxisHandler {
  private final ICodeType<?> m_codeType;

  @SuppressWarnings("unchecked")
  public CodeUidAxisHandler(Class<? extends ICodeType<?>> type) {
    this(type, 1);
  }

  @SuppressWarnings("unchecked")
  public CodeUidAxisHandler(Class<? extends ICodeType<?>> type, int levels) {
    super(levels);
    m_codeType = CODES.getCodeType(type);
  }

  @Override
  protected Map<Object, AxisLabel> createLabelSortMap() {
    // The collator of the current thread's locale makes label order follow that language's text
    // ordering.
    return new TreeMap<Object, AxisLabel>(Collator.getInstance(LocaleThreadLocal.get()));
  }

  @Override
  protected Object createLabelSortKey(Object[] key) {
    StringBuilder buf = new StringBuilder();
    for (Object element : key) {
      buf.append(lookupText(element));
      buf.append("#");
    }
    //fill up to full length
    for (int i = key.length; i < getLevels(); i++) {
      buf.append('\0');
      buf.append("#");
    }
    // The raw ids are appended so two codes with the same text still get distinct keys and don't
    // merge into one TreeMap entry.
    for (Object element : key) {
      buf.append(element);
      buf.append("#");
    }
    return buf.toString();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  protected String lookupText(Object codeUid) {
    // Returns null when no code type was found, the id is null or numerically zero, or the code
    // type has no such code.
    if (m_codeType == null || codeUid == null || (codeUid instanceof Number && ((Number) codeUid).longValue() == 0L)) {
      return null;
    }
    ICode code = ((ICodeType) m_codeType).getCode(codeUid);
    if (code == null) {
      return null;
    }
    //codes of code type 45831 without value show their full display value
    if (CompareUtility.equals(code.getCodeType().getId(), Long.valueOf(45831L))
        && (CompareUtility.equals(code.getValue(), 0L) || code.getValue() == null)) {
      return ProcessUtility.getFullCodeDisplayValue(code);
    }
    return code.getText();
  }
}
