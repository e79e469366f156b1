/*
 * Holds the inputs and results of the RRS identification step as plain bean properties. These are
 * the inquiry reason, the hitlist inquiry input and result parameters, the inquiry parameters and
 * three lists of selected document ids. Each setter stores its argument and each getter returns it
 * as is, with no validation, copying or derived values. Properties can therefore be set in any
 * order, and any of them may be null.
 */
package com.drasavo.crm.shared.services.workflow.stepFormData.commons.rrs;

import com.drasavo.crm.shared.data.rrs.RRSExternalId;
import com.drasavo.crm.shared.data.rrs.RRSHitlistInquiryInputParameters;
import com.drasavo.crm.shared.data.rrs.RRSHitlistInquiryResultParameters;
import com.drasavo.crm.shared.data.rrs.RRSInquiryParameters;
import com.drasavo.crm.shared.data.rrs.RRSInquiryReason;
import com.drasavo.crm.shared.services.process.AbstractZalvovioFormData;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * As a JAXB root element, its public getter/setter pairs, not the private field names, define the
 * mapped XML properties.
 */
@XmlRootElement
public class RRSIdentificationStepFormData extends AbstractZalvovioFormData {

  /**
   * Kept fixed; changing it makes previously serialized instances of this class unreadable.
   */
  private static final long serialVersionUID = 6899674533452444481L;

  private RRSInquiryReason inquiryReason;
  /**
   * The hitlist inquiry's input and its result are kept in separate properties, so setting one
   * never touches the other.
   */
  private RRSHitlistInquiryInputParameters rrsHitlistInquiryInputParameters;
  private RRSHitlistInquiryResultParameters rrsHitlistInquiryResultParameters;
  private RRSInquiryParameters inquiryParameters;
  /**
   * The three id lists are stored by reference: a list passed to a setter and later changed by the
   * caller changes what the getter returns, and null stays null rather than becoming an empty
   * list.
   */
  private List<RRSExternalId> selectedGwgDocumentsId;
  private List<RRSExternalId> selectedZekDocumentsId;
  private List<RRSExternalId> selectedDeltavistaDocumentsId;

  @BsiCaseBeanProperty
  public RRSInquiryReason getInquiryReason() {
    return inquiryReason;
  }

  @BsiCaseBeanProperty
  public void setInquiryReason(RRSInquiryReason inquiryReason) {
    this.inquiryReason = inquiryReason;
  }

  @BsiCaseBeanProperty
  public RRSHitlistInquiryInputParameters getRrsHitlistInquiryInputParameters() {
    return rrsHitlistInquiryInputParameters;
  }

  @BsiCaseBeanProperty
  public void setRrsHitlistInquiryInputParameters(RRSHitlistInquiryInputParameters rrsHitlistInquiryInputParameters) {
    this.rrsHitlistInquiryInputParameters = rrsHitlistInquiryInputParameters;
  }

  @BsiCaseBeanProperty
  public RRSHitlistInquiryResultParameters getRrsHitlistInquiryResultParameters() {
    return rrsHitlistInquiryResultParameters;
  }

  @BsiCaseBeanProperty
  public void setRrsHitlistInquiryResultParameters(RRSHitlistInquiryResultParameters rrsHitlistInquiryResultParameters) {
    this.rrsHitlistInquiryResultParameters = rrsHitlistInquiryResultParameters;
  }

  @BsiCaseBeanProperty
  public RRSInquiryParameters getInquiryParameters() {
    return inquiryParameters;
  }

  @BsiCaseBeanProperty
  public void setInquiryParameters(RRSInquiryParameters inquiryParameters) {
    this.inquiryParameters = inquiryParameters;
  }

  @BsiCaseBeanProperty
  public List<RRSExternalId> getSelectedGwgDocumentsId() {
    return selectedGwgDocumentsId;
  }

  @BsiCaseBeanProperty
  public void setSelectedGwgDocumentsId(List<RRSExternalId> selectedGwgDocumentsId) {
    this.selectedGwgDocumentsId = selectedGwgDocumentsId;
  }
  
  @BsiCaseBeanProperty
  public List<RRSExternalId> getSelectedZekDocumentsId() {
    return selectedZekDocumentsId;
  }

  @BsiCaseBeanProperty
  public void setSelectedZekDocumentsId(List<RRSExternalId> selectedZekDocumentsId) {
    this.selectedZekDocumentsId = selectedZekDocumentsId;
  }
  
  @BsiCaseBeanProperty
  public List<RRSExternalId> getSelectedDeltavistaDocumentsId() {
    return selectedDeltavistaDocumentsId;
  }

  @BsiCaseBeanProperty
  public void setSelectedDeltavistaDocumentsId(List<RRSExternalId> selectedDeltavistaDocumentsId) {
    this.selectedDeltavistaDocumentsId = selectedDeltavistaDocumentsId;
  }

}
