/*
 * Holds the inputs for a call on a case frame: the frame's key, a semaphore token, and the
 * language, channel, process, team, role, partition, service line, communication and creation date
 * that describe it. It is a plain Serializable bean with no logic. Each field starts null and
 * changes only through its setter, so the caller sets only what the call needs.
 * ICaseFrameSupportService.create, loadAndLock and loadWithoutLock take it as their only argument.
 * ProcessFrameDomainSupport.createCaseFrameParam returns a new, empty one.
 */
package com.drasavo.crm.shared.core.processframe;

import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import java.util.Date;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import java.io.Serializable;

public class CaseFrameParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Uid m_languageUid;

  public Uid getLanguageUid() {
    return m_languageUid;
  }

  private Uid m_channelUid;

  public void setChannelUid(Uid channelUid) {
    m_channelUid = channelUid;
  }

  private CommunicationKey m_communicationKey;

  public void setCommunicationKey(CommunicationKey communicationKey) {
    m_communicationKey = communicationKey;
  }

  private Uid m_processUid;

  public void setProcessUid(Uid processUid) {
    m_processUid = processUid;
  }

  private ServiceLineKey m_serviceLineKey;

  public void setServiceLineKey(ServiceLineKey serviceLineKey) {
    m_serviceLineKey = serviceLineKey;
  }

  /**
   * The setter keeps the Date reference it is given, because java.util.Date is mutable. If the
   * caller later changes that Date object, this param's creation date changes with it.
   */
  private Date m_creationDate;

  public void setCreationDate(Date creationDate) {
    m_creationDate = creationDate;
  }

  private Uid m_teamUid;

  public void setTeamUid(Uid teamUid) {
    m_teamUid = teamUid;
  }

  private Uid m_teamRoleUid;

  public void setTeamRoleUid(Uid teamRoleUid) {
    m_teamRoleUid = teamRoleUid;
  }

  /**
   * Same type of value that CreateCaseFramePermission is built with for its partition check.
   */
  private Uid m_partitionUid;

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public void setLanguageUid(Uid languageUid) {
    m_languageUid = languageUid;
  }

  public CommunicationKey getCommunicationKey() {
    return m_communicationKey;
  }

  public Uid getChannelUid() {
    return m_channelUid;
  }

  public Uid getProcessUid() {
    return m_processUid;
  }

  public ServiceLineKey getServiceLineKey() {
    return m_serviceLineKey;
  }

  public Date getCreationDate() {
    return m_creationDate;
  }

  public Uid getTeamUid() {
    return m_teamUid;
  }

  private Uid m_roleUid;

  public Uid getRoleUid() {
    return m_roleUid;
  }

  public void setRoleUid(Uid roleUid) {
    m_roleUid = roleUid;
  }

  /**
   * Names the case frame the call refers to. CaseFrameKey.create returns null for both null and 0,
   * so a null here means that no frame is named, never a key with value 0.
   */
  private CaseFrameKey m_caseFrameKey;

  public CaseFrameKey getCaseFrameKey() {
    return m_caseFrameKey;
  }

  /**
   * Same token type that ICaseFrameSupportService.acquireLock and remove(SemaphoreToken) accept.
   */
  private SemaphoreToken m_semaphore;

  public SemaphoreToken getSemaphore() {
    return m_semaphore;
  }

  public void setSemaphore(SemaphoreToken semaphore) {
    m_semaphore = semaphore;
  }

  public void setCaseFrameKey(CaseFrameKey caseFrameKey) {
    m_caseFrameKey = caseFrameKey;
  }
}
