/*
 * Holds values for one web-service exchange: numeric ids and counters, two timestamps, the SOAP
 * request and response as text, and a process type string, each behind a plain getter and setter.
 * Nothing is validated or defaulted, so every field stays null until it is set.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.crm.shared.services.wsconsumer.fdi.bean.BasicWsBean;

import java.util.Date;

public class FdiLogWSBean extends BasicWsBean {
  private static final long serialVersionUID = 1L;
  private Long mutationStatusUid;
  private Long mutationsNr;
  private Date evtLastProcessing;
  private Date evtProcessingTime;
  private Long wsNr;
  private String soapRequest;
  private String soapResponse;
  private String processType;

  public Long getMutationStatusUid() {
    return mutationStatusUid;
  }

  public void setMutationStatusUid(Long mutationStatusUid) {
    this.mutationStatusUid = mutationStatusUid;
  }

  public Long getMutationsNr() {
    return mutationsNr;
  }

  public void setMutationsNr(Long mutationsNr) {
    this.mutationsNr = mutationsNr;
  }

  public Date getEvtLastProcessing() {
    return evtLastProcessing;
  }

  /**
   * Stores the caller's Date object itself, so later changes to that Date show up in
   * getEvtLastProcessing; the processing-time setter behaves the same way.
   */
  public void setEvtLastProcessing(Date evtLastProcessing) {
    this.evtLastProcessing = evtLastProcessing;
  }

  public Date getEvtProcessingTime() {
    return evtProcessingTime;
  }

  public void setEvtProcessingTime(Date evtProcessingTime) {
    this.evtProcessingTime = evtProcessingTime;
  }

  public Long getWsNr() {
    return wsNr;
  }

  public void setWsNr(Long wsNr) {
    this.wsNr = wsNr;
  }

  public String getSoapRequest() {
    return soapRequest;
  }

  /**
   * Request and response are kept as whole strings, so their size is bounded only by what the
   * caller passes in.
   */
  public void setSoapRequest(String soapRequest) {
    this.soapRequest = soapRequest;
  }

  public String getSoapResponse() {
    return soapResponse;
  }

  public void setSoapResponse(String soapResponse) {
    this.soapResponse = soapResponse;
  }

  public String getProcessType() {
    return processType;
  }

  public void setProcessType(String processType) {
    this.processType = processType;
  }
}
