/*
 * Stores typed named bind values on a wrapped CoreBinds so the DWH queries can refer to them as
 * :indexUid, :ts, :callingUserNr, :fromDate, :toDate, :beginOfYear and :ytd.
 */
package com.drasavo.crm.server.core.dwh.internal;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;

public class DwhBindsFacade {

  private final CoreBinds m_binds;

  public DwhBindsFacade(CoreBinds binds) {
    m_binds = binds;
  }

  public void setIndexUid(Uid value) {
    // Each setter removes the leading colon from the placeholder text, so ":indexUid" is stored
    // under the key "indexUid".
    m_binds.putNamedObject(":indexUid".substring(1), value, Uid.class);
  }

  public void setTs(Long[] value) {
    // The whole array is stored with Long as its element type, because the query parts compare ts
    // against :ts with an IN list.
    m_binds.putNamedObject(":ts".substring(1), value, Long.class);
  }

  public void setCallingUserNr(UserKey value) {
    m_binds.putNamedObject(":callingUserNr".substring(1), value, UserKey.class);
  }

  public void setFromDate(Date value) {
    m_binds.putNamedObject(":fromDate".substring(1), value, Date.class);
  }

  public void setToDate(Date value) {
    m_binds.putNamedObject(":toDate".substring(1), value, Date.class);
  }

  public void setBeginOfYear(Date value) {
    m_binds.putNamedObject(":beginOfYear".substring(1), value, Date.class);
  }

  public void setYtd(Long value) {
    m_binds.putNamedObject(":ytd".substring(1), value, Long.class);
  }
}
