/*
 * Holds prospect search criteria, with one value field data object per criterion inside the form
 * data. Each nested class fixes the value type of one criterion. Its getter fetches that field's
 * instance with getFieldByClass and casts it, which cannot fail because the lookup uses that exact
 * class. The criteria are a status selection, a display name, a registration date range, several
 * GfNo and GfNr strings, Emes identifiers and two PersonNr strings. A criterion that was never set
 * holds null.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class ProspectSearchFormData extends AbstractFormData {

  /**
   * Form data is serialized when passed between tiers, so the outer class and every nested field
   * class each pin a serialVersionUID of 1.
   */
  private static final long serialVersionUID = 1L;

  public ProspectSearchFormData() {
  }

  /**
   * Long[] lets one criterion carry several status keys at once.
   */
  public class Status extends AbstractValueFieldData<Long[]> {
    private static final long serialVersionUID = 1L;
  }

  @SuppressWarnings("squid:UndocumentedApi")
  public Status getStatus() {
    // Returns the instance the form data already holds for this class rather than creating a new
    // one, so repeated calls give the same object.
    return (Status) getFieldByClass(Status.class);
  }

  public class ProspectDisplayName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  @SuppressWarnings("squid:UndocumentedApi")
  public ProspectDisplayName getProspectDisplayName() {
    return (ProspectDisplayName) getFieldByClass(ProspectDisplayName.class);
  }

  /**
   * RegistrationDateFrom and RegistrationDateTo are separate Date fields, so either bound can be
   * set alone. Nothing here checks that From is not after To.
   */
  public class RegistrationDateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  @SuppressWarnings("squid:UndocumentedApi")
  public RegistrationDateFrom getRegistrationDateFrom() {
    return (RegistrationDateFrom) getFieldByClass(RegistrationDateFrom.class);
  }

  public class RegistrationDateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  @SuppressWarnings("squid:UndocumentedApi")
  public RegistrationDateTo getRegistrationDateTo() {
    return (RegistrationDateTo) getFieldByClass(RegistrationDateTo.class);
  }

  /**
   * The GfNo fields and the GfNr fields below are distinct classes with distinct getters. A value
   * written to ProspectGfNo is therefore not visible through getProspectGfNr.
   */
  public class ProspectGfNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  @SuppressWarnings("squid:UndocumentedApi")
  public ProspectGfNo getProspectGfNo() {
    return (ProspectGfNo) getFieldByClass(ProspectGfNo.class);
  }

  public class ProcessingRequestGfNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  @SuppressWarnings("squid:UndocumentedApi")
  public ProcessingRequestGfNo getProcessingRequestGfNo() {
    return (ProcessingRequestGfNo) getFieldByClass(ProcessingRequestGfNo.class);
  }

  public class EmissionGfNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  @SuppressWarnings("squid:UndocumentedApi")
  public EmissionGfNo getEmissionGfNo() {
    return (EmissionGfNo) getFieldByClass(EmissionGfNo.class);
  }

  /**
   * The Emes identifiers are typed as String, not numbers, so leading zeros or letters reach the
   * search unchanged.
   */
  public class EmesCampaignId extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  @SuppressWarnings("squid:UndocumentedApi")
  public EmesCampaignId getEmesCampaignId() {
    return (EmesCampaignId) getFieldByClass(EmesCampaignId.class);
  }

  public class EmesProductId extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  @SuppressWarnings("squid:UndocumentedApi")
  public EmesProductId getEmesProductId() {
    return (EmesProductId) getFieldByClass(EmesProductId.class);
  }

  public class EmesRequestNumber extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  @SuppressWarnings("squid:UndocumentedApi")
  public EmesRequestNumber getEmesRequestNumber() {
    return (EmesRequestNumber) getFieldByClass(EmesRequestNumber.class);
  }

  public class EmesReferenceNumber extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  @SuppressWarnings("squid:UndocumentedApi")
  public EmesReferenceNumber getEmesReferenceNumber() {
    return (EmesReferenceNumber) getFieldByClass(EmesReferenceNumber.class);
  }

  public class ProspectGfNr extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  @SuppressWarnings("squid:UndocumentedApi")
  public ProspectGfNr getProspectGfNr() {
    return (ProspectGfNr) getFieldByClass(ProspectGfNr.class);
  }

  public class ProcessingRequestGfNr extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  @SuppressWarnings("squid:UndocumentedApi")
  public ProcessingRequestGfNr getProcessingRequestGfNr() {
    return (ProcessingRequestGfNr) getFieldByClass(ProcessingRequestGfNr.class);
  }

  public class EmissionGfNr extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  @SuppressWarnings("squid:UndocumentedApi")
  public EmissionGfNr getEmissionGfNr() {
    return (EmissionGfNr) getFieldByClass(EmissionGfNr.class);
  }

  /**
   * The two PersonNr criteria are also Strings, unlike the Long keys used in Status.
   */
  public class ProspectPersonNr extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  @SuppressWarnings("squid:UndocumentedApi")
  public ProspectPersonNr getProspectPersonNr() {
    return (ProspectPersonNr) getFieldByClass(ProspectPersonNr.class);
  }

  public class EmissionPersonNr extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  @SuppressWarnings("squid:UndocumentedApi")
  public EmissionPersonNr getEmissionPersonNr() {
    return (EmissionPersonNr) getFieldByClass(EmissionPersonNr.class);
  }
}
