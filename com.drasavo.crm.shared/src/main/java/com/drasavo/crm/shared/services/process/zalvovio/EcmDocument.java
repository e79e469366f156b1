/*
 * Serializable JAXB root element for one content-management document. It holds record and content
 * identifiers, descriptive fields, four event timestamps, four user ids, the raw bytes, and the
 * account, card, customer and relationship keys. All state sits in protected fields, and every
 * accessor stores or returns the value unchanged, with no defaulting or validation. toString
 * builds a one-line summary of the descriptive fields.
 */
package com.drasavo.crm.shared.services.process.zalvovio;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "EcmDocument")
public class EcmDocument implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * The fields are protected, so subclasses can read and write them without going through the
   * accessors. None has an initializer, so each starts as null.
   */
  protected Long id;
  protected Long idContent;
  protected String documentNr;
  protected String notes;
  protected String name;
  protected String extension;
  /**
   * Boxed Integer, so an unknown size can stay null; a size above Integer.MAX_VALUE cannot be
   * held.
   */
  protected Integer documentSize;
  /**
   * The four event timestamps are mutable java.util.Date objects stored by reference. A caller
   * that later changes a Date it passed in also changes this document's value.
   */
  protected Date evtRegistered;
  protected Date evtChanged;
  protected Date evtRequest;
  protected Date evtProcessed;
  protected String documentTypeName;
  protected String pathToFolder;

  /**
   * Four separate nullable user ids, each with its own getter and setter below; none is derived
   * from another.
   */
  protected Long userIdOpen;
  protected Long userIdCreate;
  protected Long userIdModify;
  protected Long userIdDelete;

  /**
   * The byte array is stored and returned by reference, so writing into the array from getContent
   * changes this document's content. The array is not included in toString.
   */
  protected byte[] content;
  protected String accountNo;
  protected String cardNo;
  protected String customerId;
  protected String relationshipId;

  public Long getIdContent() {
    return idContent;
  }

  public void setIdContent(Long idContent) {
    this.idContent = idContent;
  }

  public Long getUserIdCreate() {
    return userIdCreate;
  }

  public void setUserIdCreate(Long userIdCreate) {
    this.userIdCreate = userIdCreate;
  }

  public Long getUserIdDelete() {
    return userIdDelete;
  }

  public void setUserIdDelete(Long userIdDelete) {
    this.userIdDelete = userIdDelete;
  }

  public Long getUserIdModify() {
    return userIdModify;
  }

  public void setUserIdModify(Long userIdModify) {
    this.userIdModify = userIdModify;
  }

  public Long getUserIdOpen() {
    return userIdOpen;
  }

  public void setUserIdOpen(Long userIdOpen) {
    this.userIdOpen = userIdOpen;
  }

  public String getPathToFolder() {
    return pathToFolder;
  }

  public void setPathToFolder(String pathToFolder) {
    this.pathToFolder = pathToFolder;
  }

  public String getDocumentNr() {
    return documentNr;
  }

  public void setDocumentNr(String documentNr) {
    this.documentNr = documentNr;
  }

  public Integer getDocumentSize() {
    return documentSize;
  }

  public void setDocumentSize(Integer documentSize) {
    this.documentSize = documentSize;
  }

  public String getDocumentTypeName() {
    return documentTypeName;
  }

  public void setDocumentTypeName(String documentTypeName) {
    this.documentTypeName = documentTypeName;
  }

  public Date getEvtProcessed() {
    return evtProcessed;
  }

  public void setEvtProcessed(Date evtProcessed) {
    this.evtProcessed = evtProcessed;
  }

  public Date getEvtRegistered() {
    return evtRegistered;
  }

  public void setEvtRegistered(Date evtRegistered) {
    this.evtRegistered = evtRegistered;
  }

  public Date getEvtRequest() {
    return evtRequest;
  }

  public void setEvtRequest(Date evtRequest) {
    this.evtRequest = evtRequest;
  }

  public String getExtension() {
    return extension;
  }

  public void setExtension(String extension) {
    this.extension = extension;
  }

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getNotes() {
    return notes;
  }

  public void setNotes(String notes) {
    this.notes = notes;
  }

  public Date getEvtChanged() {
    return evtChanged;
  }

  public void setEvtChanged(Date evtChanged) {
    this.evtChanged = evtChanged;
  }

  public byte[] getContent() {
    return content;
  }

  public void setContent(byte[] content) {
    this.content = content;
  }

  public String getAccountNo() {
    return accountNo;
  }

  public void setAccountNo(String accountNo) {
    this.accountNo = accountNo;
  }

  public String getCardNo() {
    return cardNo;
  }

  public void setCardNo(String cardNo) {
    this.cardNo = cardNo;
  }

  public String getCustomerId() {
    return customerId;
  }

  public void setCustomerId(String customerId) {
    this.customerId = customerId;
  }

  public String getRelationshipId() {
    return relationshipId;
  }

  public void setRelationshipId(String relationshipId) {
    this.relationshipId = relationshipId;
  }

  @Override
  public String toString() {

    // Prints each field as "label: (value) ", and the last entry, notes, ends with ");". A null
    // field prints as "null", and Dates print through Date.toString. For example, documentNr "A1"
    // and documentSize 42 start the output as "documentNr: (A1) documentSize: (42) ". The content,
    // idContent and user-id fields are not part of the output.
    String out = new StringBuilder().append("documentNr: (").append(documentNr).append(") ").append("documentSize: (")
        .append(documentSize)
        .append(") ").append("evtRegistered: (").append(evtRegistered).append(") ").append("documentNr: (").append(documentNr).append(") ")
        .append("documentTypeName: (").append(documentTypeName).append(") ").append("evtChanged: (").append(evtChanged).append(") ")
        .append("evtRequest: (").append(evtRequest)
        .append(") ").append("evtRegistered: (").append(evtRegistered).append(") ").append("evtProcessed: (").append(evtProcessed).append(") ")
        .append("extension: (").append(extension)
        .append(") ").append("id: (").append(id).append(") ").append("name: (").append(name).append(") ").append("pathToFolder: (")
        .append(pathToFolder).append(") ")
        .append("accountNo: (").append(accountNo).append(") ").append("cardNo: (").append(cardNo).append(") ").append("customerId: (")
        .append(customerId).append(") ")
        .append("relationshipId: (").append(relationshipId).append(") ").append("notes: (").append(notes).append(");").toString();

    return out;
  }

}
