/*
 * Serializable, mutable record of one entity's state inside a batch: a status code, the entity
 * name and id, the response codes received, the created, sent, first-response and last-response
 * times, and a serial. FdiBatchAccountStatus reads getStatus when it consolidates batch status and
 * getLastResponse when it finds the latest response.
 */
package com.drasavo.crm.shared.services.custom.fdi;

import java.io.Serializable;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class FdiBatchAccountEntityStatus implements IFdiBatchAccountEntityStatus, Serializable {

  private static final long serialVersionUID = 1L;
  /**
   * FdiBatchAccountStatus matches this against FdiStatusCodeType ids, and a null or unknown value
   * is ignored there.
   */
  private Long              status;
  private String            entity;
  private String            entityId;
  private List<String>      responseCodes;
  private Date              created;
  private Date              sent;
  private Date              firstResponse;
  private Date              lastResponse;
  private Long              entitySerial;

  @Override
  public Long getStatus() {
    return status;
  }

  public void setStatus(Long status) {
    this.status = status;
  }

  @Override
  public String getEntity() {
    return entity;
  }

  public void setEntity(String entity) {
    this.entity = entity;
  }

  @Override
  public String getEntityId() {
    return entityId;
  }

  public void setEntityId(String entityId) {
    this.entityId = entityId;
  }

  @Override
  public List<String> getResponseCodes() {
    // Created on first access so callers never receive null. The returned list is the live field
    // and no setter exists, so adding to this list is the only way to fill in codes.
    if (responseCodes == null) {
      responseCodes = new LinkedList<String>();
    }
    return responseCodes;
  }

  @Override
  public Date getCreated() {
    return created;
  }

  public void setCreated(Date created) {
    this.created = created;
  }

  @Override
  public Date getSent() {
    return sent;
  }

  public void setSent(Date sent) {
    this.sent = sent;
  }

  @Override
  public Date getFirstResponse() {
    return firstResponse;
  }

  public void setFirstResponse(Date firstResponse) {
    this.firstResponse = firstResponse;
  }

  @Override
  public Date getLastResponse() {
    return lastResponse;
  }

  public void setLastResponse(Date lastResponse) {
    this.lastResponse = lastResponse;
  }

  @Override
  public Long getEntitySerial() {
    return entitySerial;
  }

  public void setEntitySerial(Long entitySerial) {
    this.entitySerial = entitySerial;
  }

}
