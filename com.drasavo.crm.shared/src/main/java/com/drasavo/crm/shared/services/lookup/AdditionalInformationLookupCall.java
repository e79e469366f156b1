/*
 * Builds lookup rows for the child codes of an additional-information code, using the master value
 * as the parent code id. When no code type is set, getCodeByKey searches the person, company,
 * project and user code types for the master or key. After a successful search,
 * execCreateLookupRows stores the type it found in m_codeTypeClass, so later calls on the same
 * instance look only in that type.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.services.code.AdditionalInformationForCompanyCodeType;
import com.drasavo.crm.shared.services.code.AdditionalInformationForPersonCodeType;
import com.drasavo.crm.shared.services.code.AdditionalInformationForProjectCodeType;
import com.drasavo.crm.shared.services.code.AdditionalInformationForUserCodeType;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;
import org.eclipse.scout.rt.shared.services.lookup.LocalLookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

import java.util.ArrayList;
import java.util.List;

public class AdditionalInformationLookupCall extends LocalLookupCall {
  private static IScoutLogger logger = ScoutLogManager.getLogger(AdditionalInformationLookupCall.class);
  
  private static final long serialVersionUID = 1L;

  /**
   * Code type that keys and master values are looked up in; null means getCodeByKey searches all
   * four additional-information types.
   */
  private Class<? extends ICodeType> m_codeTypeClass;

  public Class<? extends ICodeType> getCodeTypeClass() {
    return m_codeTypeClass;
  }

  public void setCodeTypeClass(Class<? extends ICodeType> codeTypeClass) {
    m_codeTypeClass = codeTypeClass;
  }

  /**
   * Returns an empty list, never null, when the master is null, unknown or has no children.
   * Example: master 10 is found in the person type and has children 11 and 12, so the type is
   * fixed to the person type and rows 11 and 12 are returned, each with the enabled flag set to
   * true.
   */
  @Override
  public List<LookupRow> execCreateLookupRows() throws ProcessingException {
    List<LookupRow> result = new ArrayList<LookupRow>();

    if (getCodeTypeClass() == null) {
      if (getMaster() == null) {
        return result;
      }
      ICode code = getCodeByKey(getMaster());
      if (code == null) {
        return result;
      }
      // Keeps the found type on the call, which changes how getDataByKey and later list calls
      // resolve keys.
      setCodeTypeClass(code.getCodeType().getClass());
    }
    ICode code = CODES.getCodeType(getCodeTypeClass()).getCode(getMaster());
    if (code == null) {
      return result;
    }
    ICode[] codes = code.getChildCodes();
    if (codes == null || codes.length == 0) {
      return result;
    }
    for (ICode c : codes) {
      result.add(new LookupRow(c.getId(), c.getText(), c.getIconId(), c.getTooltipText(), c.getBackgroundColor(), c.getForegroundColor(), c.getFont(), true));
    }
    return result;
  }

  /**
   * Returns null rather than an empty array when the key cannot be resolved.
   */
  @Override
  public LookupRow[] getDataByKey() throws ProcessingException {
    ICode code = null;
    if (getCodeTypeClass() != null) {
      code = CODES.getCodeType(getCodeTypeClass()).getCode(getKey());
    }
    else {
      code = getCodeByKey(getKey());
    }
    if (code == null) {
      return null;
    }
    LookupRow[] rows = new LookupRow[1];
    rows[0] = new LookupRow(code.getId(), code.getText(), code.getIconId(), code.getTooltipText(), code.getBackgroundColor(), code.getForegroundColor(), code.getFont(), true);
    return rows;
  }

  /**
   * Stops at the first hit in the order person, company, project, user, so a key found in more
   * than one type resolves to the earlier one.
   */
  private ICode getCodeByKey(Object key) {
    ICode code = (ICode) CODES.getCodeType(AdditionalInformationForPersonCodeType.class).getCode(key);
    if (code == null) {
      code = (ICode) CODES.getCodeType(AdditionalInformationForCompanyCodeType.class).getCode(key);
      if (code == null) {
        code = (ICode) CODES.getCodeType(AdditionalInformationForProjectCodeType.class).getCode(key);
        if (code == null) {
          code = (ICode) CODES.getCodeType(AdditionalInformationForUserCodeType.class).getCode(key);
        }
      }
    }
    return code;
  }

}
