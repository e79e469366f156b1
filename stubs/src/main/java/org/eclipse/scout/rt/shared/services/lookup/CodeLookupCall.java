/*
 * Stand-in for the framework's code lookup call, written from the project's callers: lists the codes of one code
 * type (children carry their parent's id as parent key) and filters them like any local lookup call.
 */
package org.eclipse.scout.rt.shared.services.lookup;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;
import org.eclipse.scout.rt.shared.services.common.code.ICodeVisitor;

public class CodeLookupCall extends LocalLookupCall {
  private static final long serialVersionUID = 1L;

  private final Class<? extends ICodeType> m_codeTypeClass;

  public CodeLookupCall(Class<? extends ICodeType> codeTypeClass) {
    m_codeTypeClass = codeTypeClass;
  }

  public Class<? extends ICodeType> getCodeTypeClass() {
    return m_codeTypeClass;
  }

  @Override
  public List<LookupRow> execCreateLookupRows() throws ProcessingException {
    final List<LookupRow> rows = new ArrayList<LookupRow>();
    ICodeType codeType = CODES.getCodeType(m_codeTypeClass);
    if (codeType == null) {
      return rows;
    }
    codeType.visit(new ICodeVisitor() {
      @Override
      public boolean visit(ICode code, int treeLevel) {
        ICode parent = code.getParentCode();
        rows.add(new LookupRow(code.getId(), code.getText(), code.getIconId(), code.getTooltipText(), code.getBackgroundColor(), code.getForegroundColor(),
            code.getFont(), code.isEnabled(), parent == null ? null : parent.getId(), code.isActive()));
        return true;
      }
    }, false);
    return rows;
  }
}
