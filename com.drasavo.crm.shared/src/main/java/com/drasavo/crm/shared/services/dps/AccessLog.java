/*
 * Holds one serializable access-log record: a log number, the caller and action of an event, the
 * acting user's number, the action's result and the access time. Each field starts null and is
 * only read and written through its plain getter and setter.
 */
package com.drasavo.crm.shared.services.dps;

import java.io.Serializable;
import java.util.Date;

public class AccessLog implements Serializable {

  private Long logNr;
  private String evtCaller;
  private String evtAction;
  private Long userNr;
  private String actionResult;
  /**
   * The Date is stored and returned by reference, so a caller that mutates it changes this record
   * too.
   */
  private Date evtAccess;

  public Long getLogNr() {
    return logNr;
  }

  public void setLogNr(Long logNr) {
    this.logNr = logNr;
  }

  public Long getUserNr() {
    return userNr;
  }

  public void setUserNr(Long userNr) {
    this.userNr = userNr;
  }

  public String getActionResult() {
    return actionResult;
  }

  public void setActionResult(String actionResult) {
    this.actionResult = actionResult;
  }

  public String getEvtCaller() {
    return evtCaller;
  }

  public void setEvtCaller(String evtCaller) {
    this.evtCaller = evtCaller;
  }

  public String getEvtAction() {
    return evtAction;
  }

  public void setEvtAction(String evtAction) {
    this.evtAction = evtAction;
  }

  public Date getEvtAccess() {
    return evtAccess;
  }

  public void setEvtAccess(Date evtAccess) {
    this.evtAccess = evtAccess;
  }
}
