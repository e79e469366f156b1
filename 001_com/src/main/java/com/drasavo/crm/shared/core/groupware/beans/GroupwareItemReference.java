package com.drasavo.crm.shared.core.groupware.beans;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

public class GroupwareItemReference implements Serializable {
  private static final long serialVersionUID = 1L;

  private GroupwarePersonHeader[] m_interfaceUid;

  public GroupwarePersonHeader[] getInterfaceUid() {
    return m_interfaceUid;
  }

  public void setInterfaceUid(GroupwarePersonHeader[] interfaceUid) {
    m_interfaceUid = interfaceUid;
  }

  private Long m_itemNo;

  public Long getItemNo() {
    return m_itemNo;
  }

  public void setItemNo(Long itemNo) {
    m_itemNo = itemNo;
  }

  private Uid m_typeUid;

  public Uid getTypeUid() {
    return m_typeUid;
  }

  public void setTypeUid(Uid typeUid) {
    m_typeUid = typeUid;
  }
}
