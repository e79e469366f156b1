/*
 * Derives a single status for a batch from the statuses of its entities and of its dependent
 * batches, and finds the latest response time. getStatus collects the distinct known codes of the
 * entity statuses. getOverallStatus adds that result to the overall status of each dependant,
 * recursing through the tree. Both hand the set to getBasStatusCode, which maps it to one code by
 * an ordered series of rules. createConsolidatedStatus builds a new batch that wraps a group of
 * existing ones.
 */
package com.drasavo.crm.shared.services.custom.fdi;

import org.eclipse.scout.commons.CollectionUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.services.code.FdiStatusCodeType;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;

public class FdiBatchAccountStatus implements IFdiBatchAccountStatus, Serializable {
  private static final long             serialVersionUID   = 1L;
  private String                        callerId;
  private Long                          caseNr;
  private Long                          serial;
  /**
   * Both child collections are created lazily in their getters and have no setters, so callers add
   * children through the live collections those getters return.
   */
  private Collection<IFdiBatchAccountStatus> dependantStatuses;
  private Collection<IFdiBatchAccountEntityStatus> entityStatuses;

  @Override
  public Long getCaseNr() {
    return caseNr;
  }

  public void setCaseNr(Long caseNr) {
    this.caseNr = caseNr;
  }

  @Override
  public String getCallerId() {
    return callerId;
  }

  public void setCallerId(String callerId) {
    this.callerId = callerId;
  }

  @Override
  public Long getSerial() {
    return serial;
  }

  public void setSerial(Long serial) {
    this.serial = serial;
  }

  @Override
  public Collection<IFdiBatchAccountStatus> getDependantStatuses() {
    if (dependantStatuses == null) {
      dependantStatuses = new LinkedList<IFdiBatchAccountStatus>();
    }
    return dependantStatuses;
  }

  @Override
  public Collection<IFdiBatchAccountEntityStatus> getEntityStatuses() {
    if (entityStatuses == null) {
      entityStatuses = new LinkedList<IFdiBatchAccountEntityStatus>();
    }
    return entityStatuses;
  }

  /**
   * <p>
   * Method overallstatus derives the overall BatchStatus from all dependend batch status
   * </p>
   *
   * @throws ProcessingException
   */
  @Override
  public Long getOverallStatus() throws ProcessingException {
    // Seeds the set with this batch's own derived status; that value is null when there are no
    // known entity statuses, and is then left out.
    HashSet<Long> usedChildStatus = new HashSet<Long>();
    Long ownStatus = getStatus();
    if (ownStatus != null) {
      usedChildStatus.add(ownStatus);
    }
    // Each code's id is compared with every dependant's overall status, so each dependant's
    // subtree is recomputed once per code. A dependant whose result is null or not an id of the
    // code type adds nothing.
    for (ICode<Long> basStatusCode : CODES.getCodeType(FdiStatusCodeType.class).getCodes()) {
      for (IFdiBatchAccountStatus status : getDependantStatuses()) {
        if (basStatusCode.getId().equals(status.getOverallStatus())) {
          usedChildStatus.add(basStatusCode.getId());
        }
      }
    }
    return getBasStatusCode(usedChildStatus);
  }

  /**
   * <p>
   * Method getStatus derives the status from all entity status
   * </p>
   *
   * @return
   */
  @Override
  public Long getStatus() throws ProcessingException {
    // consolidate the basStatus of the members
    HashSet<Long> usedEntityStatus = new HashSet<Long>();
    // Only ids defined by FdiStatusCodeType count here. If every entity carries a null or unknown
    // status, or there are no entities, the result is null.
    for (ICode<Long> basStatusCode : CODES.getCodeType(FdiStatusCodeType.class).getCodes()) {
      for (IFdiBatchAccountEntityStatus entityStatus : getEntityStatuses()) {
        if (basStatusCode.getId().equals(entityStatus.getStatus())) {
          usedEntityStatus.add(basStatusCode.getId());
        }
      }
    }
    return getBasStatusCode(usedEntityStatus);
  }

  /**
   * <p>
   * Method getBasStatusCode derives the status code
   * </p>
   *
   * @param status
   * @return
   * @throws ProcessingException
   */
  private Long getBasStatusCode(Collection<Long> status) throws ProcessingException {
    // Empty input gives null, which getOverallStatus then leaves out of its set.
    if (status.isEmpty()) {
      return null;
    }
    // Works on a copy, so removing the deleted code below never changes the caller's collection.
    HashSet<Long> consolidatedStatus = new HashSet<Long>();
    consolidatedStatus.addAll(status);
    // Deleted is returned only when it is the sole status. Mixed with anything else it is dropped,
    // so {Inserted, Deleted} becomes {Inserted} and yields Pending.
    if (isOnlyStatus(consolidatedStatus, FdiStatusCodeType.DeletedCode.ID)) {
      // all entities are not compatible - return this
      return FdiStatusCodeType.DeletedCode.ID;
    }
    else {
      // remove not compatible
      consolidatedStatus.remove(FdiStatusCodeType.DeletedCode.ID);
    }
    if (isOnlyStatus(consolidatedStatus, FdiStatusCodeType.InsertedCode.ID)) {
      return FdiStatusCodeType.PendingCode.ID;
    }
    if (isOnlyStatus(consolidatedStatus, FdiStatusCodeType.UpdatedCode.ID)) {
      return FdiStatusCodeType.PendingCode.ID;
    }
    // Inserted and Updated together count as pending even with other codes present, so {Inserted,
    // Updated, Rejected} gives Pending.
    if (isOnlyStatus(consolidatedStatus, FdiStatusCodeType.PendingCode.ID)
        || consolidatedStatus.containsAll(CollectionUtility.hashSet(FdiStatusCodeType.InsertedCode.ID, FdiStatusCodeType.UpdatedCode.ID))) {
      return FdiStatusCodeType.PendingCode.ID;
    }
    else if (isOnlyStatus(consolidatedStatus, FdiStatusCodeType.RejectedCode.ID)) {
      return FdiStatusCodeType.RejectedCode.ID;
    }
    else if (isOnlyStatus(consolidatedStatus, FdiStatusCodeType.SentCode.ID)) {
      return FdiStatusCodeType.SentCode.ID;
    }
    else if (isOnlyStatus(consolidatedStatus, FdiStatusCodeType.AcceptedCode.ID)) {
      return FdiStatusCodeType.AcceptedCode.ID;
    }
    else if (isOnlyStatus(consolidatedStatus, FdiStatusCodeType.QueuedCode.ID)) {
      return FdiStatusCodeType.QueuedCode.ID;
    }
    else if (consolidatedStatus.contains(FdiStatusCodeType.QueuedCode.ID)) {
      // Reached for any mix that contains Queued, such as {Queued, Accepted}, because a lone
      // Queued was caught just above.
      return FdiStatusCodeType.PartiallyProcessedCode.ID;
    }
    else if (consolidatedStatus.contains(FdiStatusCodeType.PartiallyAcceptedCode.ID)
          || consolidatedStatus.contains(FdiStatusCodeType.AcceptedCode.ID)) {
      // if the status of all entities are either 'done' or 'waiting'
      if (!consolidatedStatus.contains(FdiStatusCodeType.QueuedCode.ID) &&
          !consolidatedStatus.contains(FdiStatusCodeType.PartiallyProcessedCode.ID) &&
          !consolidatedStatus.contains(FdiStatusCodeType.SentCode.ID)) {
        // A mix with Accepted or PartiallyAccepted and without PartiallyProcessed or Sent, such as
        // {Accepted, Rejected}, gives PartiallyAccepted. {Accepted, Sent} falls to
        // PartiallyProcessed, and so does a mix with neither accepted code, such as {Rejected,
        // Sent}.
        return FdiStatusCodeType.PartiallyAcceptedCode.ID;
      }
      else {
        // return only if NO statuses are present that
        // imply mix of first step responses and final response codes
        return FdiStatusCodeType.PartiallyProcessedCode.ID;
      }
    }
    else {
      // in case that no rule matches a Default Status is returned
      return FdiStatusCodeType.PartiallyProcessedCode.ID;
    }
  }

  /**
   * True only for a one-element set that holds this id; the long argument is boxed to Long for the
   * lookup.
   */
  private boolean isOnlyStatus(HashSet<Long> consolidatedStatus, long id) {
    return consolidatedStatus.contains(id) && consolidatedStatus.size() == 1;
  }

  /**
   * <p>
   * Method getLatestResponse derives the latest response from all entitys
   * </p>
   *
   * @return
   */
  @Override
  public Date getLatestResponse() {
    // Starts from the earliest representable date so that any real response replaces it; entities
    // without a last response are skipped.
    Date date = new Date(Long.MIN_VALUE);
    for (Iterator<IFdiBatchAccountEntityStatus> iterator = getEntityStatuses().iterator(); iterator.hasNext();) {
      IFdiBatchAccountEntityStatus entityStatus = iterator.next();
      Date lastResponse = entityStatus.getLastResponse();
      if (lastResponse != null && lastResponse.after(date)) {
        date = lastResponse;
      }
    }
    // Returns null when no entity has a last response, which includes a batch with no entities.
    return date.equals(new Date(Long.MIN_VALUE)) ? null : date;
  }

  /**
   * Method createConsolidatedStatus.
   *
   * @param statuses
   * @return
   */
  public static IFdiBatchAccountStatus createConsolidatedStatus(Collection<IFdiBatchAccountStatus> statuses) {
    // The collection must hold at least one status, because the first one supplies the caller id
    // and case number; the serial is always set to 1.
    FdiBatchAccountStatus consolidatedStatus = new FdiBatchAccountStatus();
    IFdiBatchAccountStatus firstElement = CollectionUtility.firstElement(statuses);
    consolidatedStatus.setCallerId(firstElement.getCallerId());
    consolidatedStatus.setCaseNr(firstElement.getCaseNr());
    consolidatedStatus.setSerial(1l);
    // The input statuses become dependants, and their entity statuses are also copied one level
    // deep into the new batch. Its own getStatus therefore spans every entity, and
    // getOverallStatus adds each input's overall result.
    consolidatedStatus.getDependantStatuses().addAll(statuses);
    for (IFdiBatchAccountStatus s : statuses) {
      consolidatedStatus.getEntityStatuses().addAll(s.getEntityStatuses());
    }
    return consolidatedStatus;
  }
}
