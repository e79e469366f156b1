/*
 * Holds the request and outcome data of one FDI web service call as a mutable, serializable bean:
 * who called and for which entity, the process, business case and message type, start and end
 * times, timing values, an availability flag and error details. Subclasses add fields for specific
 * business cases, and some fix the business case getter. Each field is a plain get/set pair with
 * no checks, so any value, null included, is stored as given, and toString prints most of them one
 * per line.
 */
package com.drasavo.crm.shared.services.wsconsumer.fdi.bean;

import org.eclipse.scout.commons.DateUtility;
import com.drasavo.crm.shared.services.wsconsumer.fdi.FdiBusinessCaseType;
import com.drasavo.crm.shared.services.wsconsumer.fdi.FdiMessageType;
import com.drasavo.crm.shared.services.wsconsumer.fdi.FdiProcessType;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

/**
 * Base Bean holding the data of an FDI web service call
 */
public class BasicWsBean implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * None of the timing values is computed here, so start, end, invocation and response times agree
   * only as far as whatever sets them.
   */
  private Date timeStartCall;
  private Long wsInvocationTime;
  private String serviceName;
  private String status;
  private String username;
  private String alternativeUserId;
  private String entityNr;
  private Date expDate;
  private FdiProcessType fdiProcessType;
  private FdiBusinessCaseType fdiBusinessCaseType;
  private FdiMessageType fdiMessageType;
  private Date timeEndCall;
  private Long wsResponseTime;
  /**
   * Primitive, so it reads false until set, while the boxed Long fields read null.
   */
  private boolean serviceAvailable;
  private Long caseNr;
  private Long workflowUid;
  private String requestId;
  /**
   * Primitive int, so it reads 0 until set; toString cannot tell an unset code from an explicit 0.
   */
  private int errorCode;
  private String errorMessage;
  private Calendar errorTimestamp;
  private String advCustomerId;
  private String cardNo;

  public String getAlternativeUserId() {
    return this.alternativeUserId;
  }

  public void setAlternativeUserId(String alternativeUserId) {
    this.alternativeUserId = alternativeUserId;
  }

  public String getServiceName() {
    return this.serviceName;
  }

  public void setServiceName(String serviceName) {
    this.serviceName = serviceName;
  }

  public Date getTimeStartCall() {
    return this.timeStartCall;
  }

  public void setTimeStartCall(Date timeStartCall) {
    this.timeStartCall = timeStartCall;
  }

  public Long getWsInvocationTime() {
    return this.wsInvocationTime;
  }

  public void setWsInvocationTime(Long wsInvocationTime) {
    this.wsInvocationTime = wsInvocationTime;
  }

  public String getStatus() {
    return this.status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public String getUsername() {
    return this.username;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  public String getEntityNr() {
    return this.entityNr;
  }

  public void setEntityNr(String entityNr) {
    this.entityNr = entityNr;
  }

  public Date getExpDate() {
    return this.expDate;
  }

  public void setExpDate(Date expDate) {
    this.expDate = expDate;
  }

  public FdiProcessType getFdiProcessType() {
    return this.fdiProcessType;
  }

  public void setFdiProcessType(FdiProcessType fdiProcessType) {
    this.fdiProcessType = fdiProcessType;
  }

  /**
   * Subclasses override this to return a fixed case, so on them a value given to
   * setFdiBusinessCaseType is stored but not returned here.
   */
  public FdiBusinessCaseType getFdiBusinessCaseType() {
    return this.fdiBusinessCaseType;
  }

  public void setFdiBusinessCaseType(FdiBusinessCaseType fdiBusinessCaseType) {
    this.fdiBusinessCaseType = fdiBusinessCaseType;
  }

  public FdiMessageType getFdiMessageType() {
    return this.fdiMessageType;
  }

  public void setFdiMessageType(FdiMessageType fdiMessageType) {
    this.fdiMessageType = fdiMessageType;
  }

  public Date getTimeEndCall() {
    return this.timeEndCall;
  }

  public void setTimeEndCall(Date timeEndCall) {
    this.timeEndCall = timeEndCall;
  }

  public Long getWsResponseTime() {
    return this.wsResponseTime;
  }

  public void setWsResponseTime(Long wsResponseTime) {
    this.wsResponseTime = wsResponseTime;
  }

  public boolean isServiceAvailable() {
    return this.serviceAvailable;
  }

  public void setServiceAvailable(boolean serviceAvailable) {
    this.serviceAvailable = serviceAvailable;
  }

  public int getErrorCode() {
    return errorCode;
  }

  public void setErrorCode(int errorCode) {
    this.errorCode = errorCode;
  }

  public String getErrorMessage() {
    return errorMessage;
  }

  public void setErrorMessage(String errorMessage) {
    this.errorMessage = errorMessage;
  }

  public Calendar getErrorTimestamp() {
    return errorTimestamp;
  }

  public void setErrorTimestamp(Calendar errorTimestamp) {
    this.errorTimestamp = errorTimestamp;
  }

  /**
   * Builds one labelled line per field in a fixed order, each ending in a newline. Nulls render
   * differently by field: a null process type prints "null"; a null business case, message type or
   * error timestamp prints an empty value; the other fields go through %s, which prints "null". A
   * fresh bean shows "serviceAvailable: false" and "errorCode: 0". alternativeUserId, caseNr,
   * workflowUid, requestId, advCustomerId and cardNo are not printed.
   */
  @Override
  public String toString() {
    // Reads fields, not getters, so a subclass's fixed business case does not show; that line
    // stays empty unless the base field was set. The error timestamp goes from Calendar to Date
    // and is formatted with the pattern dd.MM.yyyy HH:mm:ss.
    return String.format(
        "timeStartCall: %s\nwsInvocationTime: %s\nserviceName: %s\nstatus: %s\nusername: %s\nentityNr: %s\nexpDate: %s\nfdiProcessType: %s\nfdiBusinessCaseType: %s\nfdiMessageType: %s\ntimeEndCall: %s\nwsResponseTime: %s\nserviceAvailable: %s\nerrorCode: %s\nerrorMessage: %s\nerrorTimestamp: %s\n",
        timeStartCall,
        wsInvocationTime,
        serviceName,
        status,
        username,
        entityNr,
        expDate,
        fdiProcessType == null ? "null" : fdiProcessType.toString(),
        fdiBusinessCaseType == null ? "" : fdiBusinessCaseType.toString(),
        fdiMessageType == null ? "" : fdiMessageType.toString(),
        timeEndCall,
        wsResponseTime,
        serviceAvailable,
        "" + errorCode,
        errorMessage,
        errorTimestamp == null ? "" : DateUtility.format(errorTimestamp.getTime(), "dd.MM.yyyy HH:mm:ss"));
  }

  public Long getCaseNr() {
    return caseNr;
  }

  public void setCaseNr(Long caseNr) {
    this.caseNr = caseNr;
  }

  public Long getWorkflowUid() {
    return workflowUid;
  }

  public void setWorkflowUid(Long workflowUid) {
    this.workflowUid = workflowUid;
  }

  public String getRequestId() {
    return requestId;
  }

  public void setRequestId(String requestNr) {
    this.requestId = requestNr;
  }

  public String getAdvCustomerId() {
    return advCustomerId;
  }

  public void setAdvCustomerId(String advCustomerId) {
    this.advCustomerId = advCustomerId;
  }

  /**
   * ReplacementCardWsBean overrides this pair with its own field, so on that subclass this base
   * field stays unset through these methods.
   */
  public String getCardNo() {
    return cardNo;
  }

  public void setCardNo(String cardNo) {
    this.cardNo = cardNo;
  }

}
