/*
 * Holds the criteria of a risk selection form: a nullable Long selection number kept as a bean
 * property, and 31 field-data inner classes, each reached through its own getFieldByClass getter.
 * Most criteria come in pairs of a Boolean checkbox field and a value field. The value is a Long
 * for the PEP and RepRisiko entries and a Date for the date entries. The class is an XML root
 * element, so JAXB can bind it as one document.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class RiskSelectionFormData extends AbstractZalvovioFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Nullable until set; this is the only state the class declares outside the field-data objects.
   */
  private Long m_riskSelectionNr;

  /**
   * JAXB needs this no-argument constructor to create instances when binding XML.
   */
  public RiskSelectionFormData() {
  }

  @BsiCaseBeanProperty
  public Long getRiskSelectionNr() {
    return m_riskSelectionNr;
  }

  @BsiCaseBeanProperty
  public void setRiskSelectionNr(Long riskSelectionNr) {
    m_riskSelectionNr = riskSelectionNr;
  }

  // getter
  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public ClientName getClientName() {
    return getFieldByClass(ClientName.class);
  }

  public RoleType getRoleType() {
    return getFieldByClass(RoleType.class);
  }

  public GFGrundGroup getGFGrundGroup() {
    return getFieldByClass(GFGrundGroup.class);
  }

  /**
   * ForeignPep is a single Boolean with no partner value field. The Swiss, international and sport
   * entries that follow each come as a Boolean checkbox field plus a Long value field.
   */
  public ForeignPep getForeignPep() {
    return getFieldByClass(ForeignPep.class);
  }

  public SwissPepCheckBox getSwissPepCheckBox() {
    return getFieldByClass(SwissPepCheckBox.class);
  }

  public SwissPep getSwissPep() {
    return getFieldByClass(SwissPep.class);
  }

  public PepInternationalCheckBox getPepInternationalCheckBox() {
    return getFieldByClass(PepInternationalCheckBox.class);
  }

  public PepInternationalOrg getPepInternationalOrg() {
    return getFieldByClass(PepInternationalOrg.class);
  }

  public PepSportCheckBox getPepSportCheckBox() {
    return getFieldByClass(PepSportCheckBox.class);
  }

  public PepSport getPepSport() {
    return getFieldByClass(PepSport.class);
  }

  public RepRisiko1CheckBox getRepRisiko1CheckBox() {
    return getFieldByClass(RepRisiko1CheckBox.class);
  }

  public RepRisiko1 getRepRisiko1() {
    return getFieldByClass(RepRisiko1.class);
  }

  public RepRisiko2CheckBox getRepRisiko2CheckBox() {
    return getFieldByClass(RepRisiko2CheckBox.class);
  }

  public RepRisiko2 getRepRisiko2() {
    return getFieldByClass(RepRisiko2.class);
  }

  public SalesCheck getSalesCheck() {
    return getFieldByClass(SalesCheck.class);
  }

  public HeadQuartCompany getHeadQuartCompany() {
    return getFieldByClass(HeadQuartCompany.class);
  }

  public Fki getFki() {
    return getFieldByClass(Fki.class);
  }

  public DateGroup getDateGroup() {
    return getFieldByClass(DateGroup.class);
  }

  public FirstTimeCheckBox getFirstTimeCheckBox() {
    return getFieldByClass(FirstTimeCheckBox.class);
  }

  public FirstTimeOnAuth getFirstTimeOnAuth() {
    return getFieldByClass(FirstTimeOnAuth.class);
  }

  public RejectedAtCheckBox getRejectedAtCheckBox() {
    return getFieldByClass(RejectedAtCheckBox.class);
  }

  public RejectedAt getRejectedAt() {
    return getFieldByClass(RejectedAt.class);
  }

  public MarkedAtCheckBox getMarkedAtCheckBox() {
    return getFieldByClass(MarkedAtCheckBox.class);
  }

  public MarkedAt getMarkedAt() {
    return getFieldByClass(MarkedAt.class);
  }

  public IdentificationCanceledAtCheckBox getIdentificationCanceledAtCheckBox() {
    return getFieldByClass(IdentificationCanceledAtCheckBox.class);
  }

  public IdentificationCanceledAt getIdentificationCanceledAt() {
    return getFieldByClass(IdentificationCanceledAt.class);
  }

  public ClassificationCanceledAtCheck getClassificationCanceledAtCheck() {
    return getFieldByClass(ClassificationCanceledAtCheck.class);
  }

  public ClassificationCanceledAt getClassificationCanceledAt() {
    return getFieldByClass(ClassificationCanceledAt.class);
  }

  public NoClassificationCheckBox getNoClassificationCheckBox() {
    return getFieldByClass(NoClassificationCheckBox.class);
  }

  public NoClassification getNoClassification() {
    return getFieldByClass(NoClassification.class);
  }

  // field declaration
  public class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class ClientName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class RoleType extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * GFGrundGroup and DateGroup extend AbstractGroupBoxData rather than AbstractValueFieldData, so
   * this class gives them no typed value of their own.
   */
  public class GFGrundGroup extends AbstractGroupBoxData {
    private static final long serialVersionUID = 1L;
  }

  public class ForeignPep extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class SwissPepCheckBox extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Each checkbox is paired with its value only by name, and the two are independent fields. A
   * value can therefore be present while its checkbox is false or null, and code reading them must
   * decide which one governs.
   */
  public class SwissPep extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class PepInternationalCheckBox extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class PepInternationalOrg extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class PepSportCheckBox extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class PepSport extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class RepRisiko1CheckBox extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class RepRisiko1 extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class RepRisiko2CheckBox extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class RepRisiko2 extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * SalesCheck, HeadQuartCompany and Fki are stand-alone Boolean flags with no paired value field.
   */
  public class SalesCheck extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class HeadQuartCompany extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class Fki extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class DateGroup extends AbstractGroupBoxData {
    private static final long serialVersionUID = 1L;
  }

  /**
   * From here on, each Boolean checkbox is followed by a Date field. ClassificationCanceledAtCheck
   * does not use the CheckBox suffix, so search for it by that exact name.
   */
  public class FirstTimeCheckBox extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class FirstTimeOnAuth extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class RejectedAtCheckBox extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class RejectedAt extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class MarkedAtCheckBox extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class MarkedAt extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class IdentificationCanceledAtCheckBox extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class IdentificationCanceledAt extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class ClassificationCanceledAtCheck extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class ClassificationCanceledAt extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class NoClassificationCheckBox extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * NoClassification holds a Date value, and its Boolean partner is NoClassificationCheckBox.
   */
  public class NoClassification extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

}
