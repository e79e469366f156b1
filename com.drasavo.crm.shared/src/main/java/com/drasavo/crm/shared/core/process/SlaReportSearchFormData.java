/*
 * Search criteria for the SLA report as Scout form data. Each criterion is a nested
 * AbstractValueFieldData subclass that fixes its value type. Each getter fetches that field's
 * instance from the form data with getFieldByClass, not from a member of its own. Dates come in
 * From/To pairs for registration and closing; the other criteria hold a Uid, a ServiceLineKey, a
 * String id or a Long.
 */
package com.drasavo.crm.shared.core.process;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import java.util.Date;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class SlaReportSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Fields are looked up by class, so each must stay a distinct nested type even when several
   * share a value type, as IncomingChannel, StateProcessing and StateReaction do with Uid.
   */
  public static class IncomingChannel extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public IncomingChannel getIncomingChannel() {
    return getFieldByClass(IncomingChannel.class);
  }

  public static class ServiceLine extends AbstractValueFieldData<ServiceLineKey> {
    private static final long serialVersionUID = 1L;
  }

  public ServiceLine getServiceLine() {
    return getFieldByClass(ServiceLine.class);
  }

  public static class PrimaryProcessId extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public PrimaryProcessId getPrimaryProcessId() {
    return getFieldByClass(PrimaryProcessId.class);
  }

  /**
   * From and To are separate fields, and either may be left unset; nothing here checks that the
   * from date comes before the to date.
   */
  public static class RegisteredOnFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public RegisteredOnFrom getRegisteredOnFrom() {
    return getFieldByClass(RegisteredOnFrom.class);
  }

  public static class RegisteredOnTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public RegisteredOnTo getRegisteredOnTo() {
    return getFieldByClass(RegisteredOnTo.class);
  }

  public static class ClosedOnFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public ClosedOnFrom getClosedOnFrom() {
    return getFieldByClass(ClosedOnFrom.class);
  }

  public static class ClosedOnTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public ClosedOnTo getClosedOnTo() {
    return getFieldByClass(ClosedOnTo.class);
  }

  public static class StateProcessing extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public StateProcessing getStateProcessing() {
    return getFieldByClass(StateProcessing.class);
  }

  public static class DisplayGroup extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public DisplayGroup getDisplayGroup() {
    return getFieldByClass(DisplayGroup.class);
  }

  public static class StateReaction extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public StateReaction getStateReaction() {
    return getFieldByClass(StateReaction.class);
  }
}
