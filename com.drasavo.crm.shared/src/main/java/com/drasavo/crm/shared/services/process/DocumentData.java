/*
 * Holds one document's metadata and optional file bytes as a serializable bean, so the whole
 * record can be serialized and passed on as a single object. Each field is reached only through
 * its own getter and setter pair, which store and return values unchanged with no validation,
 * defaulting or cross-field checks. Any consistency between fields, such as file size matching
 * content length, is therefore up to the callers. toString assembles most of the fields into a
 * multi-line text.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.io.Serializable;
import java.util.Date;

public class DocumentData implements Serializable {

  private static IScoutLogger LOGGER = ScoutLogManager.getLogger(DocumentData.class);

  /**
   * Fixed at 1, so serialized forms stay compatible when fields are added or removed, as long as
   * this value is left unchanged. Changing it makes earlier serialized instances fail to
   * deserialize with an InvalidClassException.
   */
  private static final long serialVersionUID = 1L;
  /**
   * Numeric identifier, separate from the textual m_documentNo below; both start out null until
   * set.
   */
  private Long m_documentNr = null;
  private String m_documentNo = null;
  private Long m_joinTypeUid = null;
  private Long m_joinNr = null;
  private Long m_documentTypeUid;
  private String m_name;
  private String m_description;
  private Date m_registeredOn;
  private Long m_registeredByUserNr;
  private Date m_modifiedOn;
  private Long m_modifiedByUserNr;
  private Date m_lastOpenedOn;
  private Long m_lastOpenedByUserNr;
  /**
   * Null until set, so callers must handle null separately from an empty array.
   */
  private byte[] m_content = null;
  private Date m_changedDate = null;
  private Long m_documentCategoryUid;
  private String m_pathToFolder;
  private String m_fileExtension;
  /**
   * Primitive long, so it is 0 rather than null when never set, unlike the wrapper-typed fields
   * around it. A zero size therefore cannot be told apart from an unset one.
   */
  private long m_fileSize;
  /**
   * This field and m_specialCondition are Boolean wrappers with three states: null when unset,
   * true and false. Callers that unbox them must guard against null first.
   */
  private Boolean m_deleted;
  private Boolean m_specialCondition;
  private Long m_attachmentType;

  public String getFileExtension() {

    return m_fileExtension;
  }

  public void setFileExtension(String fileExtension) {

    this.m_fileExtension = fileExtension;
  }

  public long getFileSize() {

    return m_fileSize;
  }

  public void setFileSize(long fileSize) {

    this.m_fileSize = fileSize;
  }

  public String getDocumentNo() {

    return m_documentNo;
  }

  public void setDocumentNo(String documentNo) {

    this.m_documentNo = documentNo;
  }

  public String getPathToFolder() {

    return m_pathToFolder;
  }

  public void setPathToFolder(String pathToFolder) {

    this.m_pathToFolder = pathToFolder;
  }

  public Long getDocumentCategoryUid() {

    return m_documentCategoryUid;
  }

  public void setDocumentCategoryUid(Long typeUid) {

    this.m_documentCategoryUid = typeUid;
  }

  public Long getDocumentNr() {

    return m_documentNr;
  }

  public void setDocumentNr(Long documentNr) {

    this.m_documentNr = documentNr;
  }

  public Long getJoinTypeUid() {

    return m_joinTypeUid;
  }

  public void setJoinTypeUid(Long joinTypeUid) {

    this.m_joinTypeUid = joinTypeUid;
  }

  public Long getJoinNr() {

    return m_joinNr;
  }

  public void setJoinNr(Long joinNr) {

    this.m_joinNr = joinNr;
  }

  public Long getDocumentTypeUid() {

    return m_documentTypeUid;
  }

  public void setDocumentTypeUid(Long documentTypeUid) {

    this.m_documentTypeUid = documentTypeUid;
  }

  public String getName() {

    return m_name;
  }

  public void setName(String name) {

    this.m_name = name;
  }

  public String getDescription() {

    return m_description;
  }

  public void setDescription(String description) {

    this.m_description = description;
  }

  public Date getRegisteredOn() {

    return m_registeredOn;
  }

  public void setRegisteredOn(Date registeredOn) {

    this.m_registeredOn = registeredOn;
  }

  public Long getRegisteredByUserNr() {

    return m_registeredByUserNr;
  }

  public void setRegisteredByUserNr(Long registeredByUserNr) {

    this.m_registeredByUserNr = registeredByUserNr;
  }

  public Date getModifiedOn() {

    return m_modifiedOn;
  }

  public void setModifiedOn(Date modifiedOn) {

    this.m_modifiedOn = modifiedOn;
  }

  public Long getModifiedByUserNr() {

    return m_modifiedByUserNr;
  }

  public void setModifiedByUserNr(Long modifiedByUserNr) {

    this.m_modifiedByUserNr = modifiedByUserNr;
  }

  public Date getLastOpenedOn() {

    return m_lastOpenedOn;
  }

  public void setLastOpenedOn(Date lastOpenedOn) {

    this.m_lastOpenedOn = lastOpenedOn;
  }

  public Long getLastOpenedByUserNr() {

    return m_lastOpenedByUserNr;
  }

  public void setLastOpenedByUserNr(Long lastOpenedByUserNr) {

    this.m_lastOpenedByUserNr = lastOpenedByUserNr;
  }

  /**
   * Returns the stored array itself, not a copy, so writes into the returned array change this
   * object's content.
   */
  public byte[] getContent() {

    return m_content;
  }

  /**
   * Keeps a reference to the caller's array and accepts null. Later changes the caller makes to
   * that array show up here too.
   */
  public void setContent(byte[] content) {

    this.m_content = content;
  }

  public Date getChangedDate() {

    return m_changedDate;
  }

  public void setChangedDate(Date changedDate) {

    this.m_changedDate = changedDate;
  }

  public Boolean getSpecialCondition() {

    return m_specialCondition;
  }

  public void setSpecialCondition(Boolean condition) {

    this.m_specialCondition = condition;
  }

  public Boolean getDeleted() {

    return m_deleted;
  }

  public void setDeleted(Boolean deleted) {

    this.m_deleted = deleted;
  }

  public Long getAttachmentType() {

    return m_attachmentType;
  }

  public void setAttachmentType(Long attachmentType) {

    this.m_attachmentType = attachmentType;
  }

  /**
   * Uses positional placeholders %1$s to %17$s that match the argument order below. Adding a field
   * means adding both a placeholder with the next index and an argument at the same position. The
   * byte array prints through its default Object text, a type tag and hash, not its bytes.
   * m_documentNo, m_fileExtension, m_fileSize, m_deleted and m_specialCondition do not appear, and
   * null fields print as the text null.
   */
  @Override
  public String toString() {

    return String.format("\n\nm_documentNr: %1$s, \nm_joinTypeUid: %2$s, \nm_joinNr: %3$s, \nm_documentTypeUid: %4$s, \nm_name: %5$s, \n"
        + "m_description: %6$s, \nm_registeredOn: %7$s, \nm_registeredByUserNr: %8$s, \nm_modifiedOn: %9$s, \nm_modifiedByUserNr: %10$s, "
        + "\nm_lastOpenedOn: %11$s, \nm_lastOpenedByUserNr: %12$s, \nm_content: %13$s, \nm_changedDate: %14$s, \nm_documentCategoryUid: %15$s, \n"
        + "m_pathToFolder: %16$s\n" + "m_attachmentType: %17$s\n", this.m_documentNr, this.m_joinTypeUid, this.m_joinNr, this.m_documentTypeUid,
        this.m_name, this.m_description, this.m_registeredOn, this.m_registeredByUserNr, this.m_modifiedOn, this.m_modifiedByUserNr, this.m_lastOpenedOn,
        this.m_lastOpenedByUserNr, this.m_content, this.m_changedDate, this.m_documentCategoryUid, this.m_pathToFolder, this.m_attachmentType);
  }
}
