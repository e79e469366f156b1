/*
 * Carries the values of a coordination form as a serializable Eclipse Scout form-data object. Each
 * nested class stands for one field and holds one typed value, and each getter looks up the single
 * instance of that class kept by the base class. Of the eighteen fields, ten hold dates, six hold
 * Long or Integer counts and two hold file-name strings. Callers fetch a field through its getter,
 * then read or set the value on the returned object; the getters themselves store nothing.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class FDICoordinationFormData extends AbstractFormData {

  /**
   * Fixed at 1 here and in every nested class rather than derived from the fields, so adding a
   * field does not by itself make Java serialization reject a stream written before the change.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Left empty because the base class builds the field objects for the nested classes, so nothing
   * has to be created or registered here.
   */
  public FDICoordinationFormData() {
  }

  /**
   * Like every getter below, this returns the field object registered for the nested class rather
   * than a Date. Read it with getValue(); a field that was never set returns null.
   */
  public TEVDate getTEVDate() {
    return getFieldByClass(TEVDate.class);
  }

  public BASSentOn getBASSentOn() {
    return getFieldByClass(BASSentOn.class);
  }

  public BasProcessedCases getBasProcessedCases() {
    return getFieldByClass(BasProcessedCases.class);
  }

  public BASResponseProcessed getBASResponseProcessed() {
    return getFieldByClass(BASResponseProcessed.class);
  }

  public BAMSentOn getBAMSentOn() {
    return getFieldByClass(BAMSentOn.class);
  }

  public BAMProcessedCases getBAMProcessedCases() {
    return getFieldByClass(BAMProcessedCases.class);
  }

  public BAMResponseProcessedDate getBAMResponseProcessedDate() {
    return getFieldByClass(BAMResponseProcessedDate.class);
  }

  public ILDReadySince getILDReadySince() {
    return getFieldByClass(ILDReadySince.class);
  }

  public IncrementalLoadProcessedDate getIncrementalLoadProcessedDate() {
    return getFieldByClass(IncrementalLoadProcessedDate.class);
  }

  public BalancesReady getBalancesReady() {
    return getFieldByClass(BalancesReady.class);
  }

  public EditRulesProcessed getEditRulesProcessed() {
    return getFieldByClass(EditRulesProcessed.class);
  }

  public EditRulesTotal getEditRulesTotal() {
    return getFieldByClass(EditRulesTotal.class);
  }

  public EditRulesCount getEditRulesCount() {
    return getFieldByClass(EditRulesCount.class);
  }

  public CasesLoadProcessedDate getCasesLoadProcessedDate() {
    return getFieldByClass(CasesLoadProcessedDate.class);
  }

  public WorkflowsSucceeded getWorkflowsSucceeded() {
    return getFieldByClass(WorkflowsSucceeded.class);
  }

  public WorkflowsFailed getWorkflowsFailed() {
    return getFieldByClass(WorkflowsFailed.class);
  }

  public BSRFilename getBSRFilename() {
    return getFieldByClass(BSRFilename.class);
  }

  public BAMResponseFileName getBAMResponseFileName() {
    return getFieldByClass(BAMResponseFileName.class);
  }

  /**
   * Each nested class is a non-static inner class bound to this form-data instance and only fixes
   * the value type, so the generic argument decides what setValue accepts, here a Date.
   */
  public class TEVDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class BASSentOn extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * This count uses Long, while EditRulesCount and the two workflow counters use Integer, so a
   * long value must be narrowed before it is set on those fields.
   */
  public class BasProcessedCases extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class EditRulesTotal extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class EditRulesCount extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }

  public class BASResponseProcessed extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class BAMSentOn extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class BAMProcessedCases extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class BAMResponseProcessedDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class ILDReadySince extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class IncrementalLoadProcessedDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class BalancesReady extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class EditRulesProcessed extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class CasesLoadProcessedDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class WorkflowsSucceeded extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }

  public class WorkflowsFailed extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The two file-name fields hold plain strings with no format or length check at this level.
   */
  public class BSRFilename extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class BAMResponseFileName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
