/*
 * Serializable bean holding one document's metadata, its item key and its raw content; each row of
 * AbstractDocumentTableBoxData carries one. Every field is a plain reference with no validation or
 * defaulting, so any of them stays null until set. The Date and Long wrappers allow null where a
 * primitive could not.
 */
package com.drasavo.crm.shared.core.document;

import java.io.Serializable;
import java.util.Date;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class DocumentData implements Serializable {
  private static final long serialVersionUID = 1L;
  private String m_description;

  public String getDescription() {
    return m_description;
  }

  public void setDescription(String description) {
    m_description = description;
  }

  private String m_name;

  public void setName(String name) {
    m_name = name;
  }

  private Uid m_documentTypeUid;

  public void setDocumentTypeUid(Uid documentTypeUid) {
    m_documentTypeUid = documentTypeUid;
  }

  private Date m_registeredOn;

  public void setRegisteredOn(Date registeredOn) {
    m_registeredOn = registeredOn;
  }

  private byte[] m_content;

  /**
   * Stores the caller's array itself rather than a copy, and getContent hands back that same
   * array, so changing its bytes afterwards changes what this bean holds.
   */
  public void setContent(byte[] content) {
    m_content = content;
  }

  private Date m_changedOn;

  public void setChangedOn(Date changedOn) {
    m_changedOn = changedOn;
  }

  public String getName() {
    return m_name;
  }

  /**
   * The document's own identity, kept apart from the item key below.
   */
  private DocumentKey m_documentKey;

  public DocumentKey getDocumentKey() {
    return m_documentKey;
  }

  public Uid getDocumentTypeUid() {
    return m_documentTypeUid;
  }

  /**
   * Typed as any IDomainKey, so the key can come from any domain, not only a DocumentKey.
   */
  private IDomainKey m_itemKey;

  public IDomainKey getItemKey() {
    return m_itemKey;
  }

  public byte[] getContent() {
    return m_content;
  }

  private String m_fileExtension;

  public String getFileExtension() {
    return m_fileExtension;
  }

  public void setDocumentKey(DocumentKey documentKey) {
    m_documentKey = documentKey;
  }

  private Date m_lastOpenedOn;

  public void setLastOpenedOn(Date lastOpenedOn) {
    m_lastOpenedOn = lastOpenedOn;
  }

  public void setItemKey(IDomainKey itemKey) {
    m_itemKey = itemKey;
  }

  public void setFileExtension(String fileExtension) {
    m_fileExtension = fileExtension;
  }

  /**
   * A Long, so an unknown size stays null instead of being read as zero.
   */
  private Long m_documentSize;

  public void setDocumentSize(Long documentSize) {
    m_documentSize = documentSize;
  }

  public Date getLastOpenedOn() {
    return m_lastOpenedOn;
  }

  public Date getRegisteredOn() {
    return m_registeredOn;
  }

  private UserKey m_registeredByUserKey;

  public UserKey getRegisteredByUserKey() {
    return m_registeredByUserKey;
  }

  public void setRegisteredByUserKey(UserKey registeredByUserKey) {
    m_registeredByUserKey = registeredByUserKey;
  }

  private UserKey m_changedByUserKey;

  public void setChangedByUserKey(UserKey changedByUserKey) {
    m_changedByUserKey = changedByUserKey;
  }

  private UserKey m_lastOpenedByUserKey;

  public void setLastOpenedByUserKey(UserKey lastOpenedByUserKey) {
    m_lastOpenedByUserKey = lastOpenedByUserKey;
  }
}
