/*
 * Serializable holder for one change history row as returned by loadFlat. It carries the change
 * key, event time, change type uid, display name, serialized form data and a completeness flag,
 * all set and read through plain accessors.
 */
package com.drasavo.crm.server.core.timemachine;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.timemachine.IChangeKey;

import java.io.Serializable;
import java.util.Date;

public class TimemachineBean implements Serializable {

  private static final long serialVersionUID = 1L;

  private IChangeKey m_changeKey;
  private Date m_evtChange;
  private Uid m_typeUid;
  private String m_displayName;
  /**
   * The array is stored and returned as the same reference, so changes a caller makes to it show
   * up in this bean.
   */
  private byte[] m_formDataSer;
  /**
   * A Boolean rather than a boolean, so it can also be null when never set.
   */
  private Boolean m_isCompleteFormData;

  public IChangeKey getChangeKey() {
    return m_changeKey;
  }

  public void setChangeKey(IChangeKey key) {
    m_changeKey = key;
  }

  public Date getEvtChange() {
    return m_evtChange;
  }

  public void setEvtChange(Date evtChange) {
    m_evtChange = evtChange;
  }

  public Uid getTypeUid() {
    return m_typeUid;
  }

  public void setTypeUid(Uid typeUid) {
    m_typeUid = typeUid;
  }

  public String getDisplayName() {
    return m_displayName;
  }

  public void setDisplayName(String displayName) {
    m_displayName = displayName;
  }

  public byte[] getFormDataSer() {
    return m_formDataSer;
  }

  public void setFormDataSer(byte[] formDataSer) {
    m_formDataSer = formDataSer;
  }

  public void setIsCompleteFormData(Boolean isCompleteFormData) {
    m_isCompleteFormData = isCompleteFormData;
  }

  public Boolean getIsCompleteFormData() {
    return m_isCompleteFormData;
  }

}
