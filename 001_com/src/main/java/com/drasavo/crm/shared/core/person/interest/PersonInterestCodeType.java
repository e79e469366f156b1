package com.drasavo.crm.shared.core.person.interest;

import org.eclipse.scout.rt.shared.services.common.code.ICode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class PersonInterestCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 86706424L;

  public ICode<Uid> getCode(Object arg0) {
    // TODO H9
    return null;
  }

  private ICode<Uid>[] m_codes;

  public ICode<Uid>[] getCodes() {
    return m_codes;
  }

  public void setCodes(ICode<Uid>[] codes) {
    m_codes = codes;
  }
}
