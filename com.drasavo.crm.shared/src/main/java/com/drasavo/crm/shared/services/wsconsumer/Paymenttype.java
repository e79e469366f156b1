/*
 * Describes one payment type as a serializable bean that also works as a catalog entry through
 * getId, getText, isActive, isDefault and isEnabled. The ID is the catalog key. getText builds the
 * label from the payment type code type's external key plus the stored description. Each payment
 * type carries nested arrays of interest options and delivery methods. Delivery methods are
 * catalog entries as well, and their label falls back to the statement delivery code type when no
 * description was set. Active and enabled are constant true for both, so only the default flag
 * varies.
 */
package com.drasavo.crm.shared.services.wsconsumer;

import org.eclipse.scout.commons.StringUtility;
import com.drasavo.crm.shared.services.code.PaymentTypeIssuingCodeType;
import com.drasavo.crm.shared.services.code.StatementDeliveryTypeIssuingCodeType;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;

import java.io.Serializable;

public class Paymenttype implements Serializable, ICatalog2ServiceEntity {
  private static final long serialVersionUID = 1L;

  private String paymentTypeID;
  private String paymentTypeDescription;
  private boolean defaultPaymentType;
  private String paymentModel;
  private String paymentModelDescription;
  private String paymentProductID;
  private String paymentProductDescription;
  private String paybackOptionID;
  private String paybackOptionDescription;
  private boolean overwritePaybackOption;
  /**
   * The array is assigned and returned directly by setInterestoptions and getInterestoptions, so
   * changes to the returned array change this object. It stays null if never set.
   */
  private Interestoption[] interestoption;
  private boolean paperless;
  private boolean paperlessDefault;
  /**
   * This is a primitive int, so an unset cycle day reads as 0 rather than null.
   */
  private int defaultCycleDay;
  private DeliveryMethod[] deliveryMethods;

  private String applicableToProductPart;

  /**
   * A plain nested bean for one interest option; unlike DeliveryMethod it is not a catalog entry
   * and has no id or text methods.
   */
  public static class Interestoption implements Serializable {
    private static final long serialVersionUID = 1L;

    private String interestOptionID;
    private String interestOptionDescription;
    private boolean defaultInterestOption;

    public String getInterestOptionID() {
      return interestOptionID;
    }

    public void setInterestOptionID(String interestOptionID) {
      this.interestOptionID = interestOptionID;
    }

    public String getInterestOptionDescription() {
      return interestOptionDescription;
    }

    public void setInterestOptionDescription(String interestOptionDescription) {
      this.interestOptionDescription = interestOptionDescription;
    }

    public boolean isDefaultInterestOption() {
      return defaultInterestOption;
    }

    public void setDefaultInterestOption(boolean defaultInterestOption) {
      this.defaultInterestOption = defaultInterestOption;
    }

  }

  /**
   * Has no getters for its id or description; callers read them only through getId and getText.
   */
  public static class DeliveryMethod implements Serializable, ICatalog2ServiceEntity {
    private static final long serialVersionUID = 1L;

    private String deliveryMethodId;
    private String deliveryMethodDescription;
    private boolean defaultDeliveryMethod;

    public void setDeliveryMethodDescription(String deliveryMethodDescription) {
      this.deliveryMethodDescription = deliveryMethodDescription;
    }

    public void setDeliveryMethodId(String deliveryMethodId) {
      this.deliveryMethodId = deliveryMethodId;
    }

    public void setDefaultDeliveryMethod(boolean defaultDeliveryMethod) {
      this.defaultDeliveryMethod = defaultDeliveryMethod;
    }

    @Override
    public Object getId() {
      return deliveryMethodId;
    }

    @Override
    public String getText() {
      // Only a null or empty description triggers a lookup by the delivery method id. A found
      // code's text is written back into the field, so later calls and serialization see the
      // stored text. If no code matches, the null or empty value is returned unchanged, and the
      // lookup runs again on the next call.
      if (StringUtility.isNullOrEmpty(deliveryMethodDescription)) {
        // Builds a new code type instance for each lookup, whereas the outer class's getText
        // obtains its code type through CODES.
        ICode code = new StatementDeliveryTypeIssuingCodeType().getCode(getId());
        if (code != null) {
          deliveryMethodDescription = code.getText();
        }
      }
      return deliveryMethodDescription;
    }

    @Override
    public boolean isActive() {
      return true;
    }

    @Override
    public boolean isDefault() {
      return defaultDeliveryMethod;
    }

    @Override
    public boolean isEnabled() {
      return true;
    }

  }

  public String getPaymentTypeID() {
    return paymentTypeID;
  }

  public void setPaymentTypeID(String paymentTypeID) {
    this.paymentTypeID = paymentTypeID;
  }

  public String getPaymentTypeDescription() {
    return paymentTypeDescription;
  }

  public void setPaymentTypeDescription(String paymentTypeDescription) {
    this.paymentTypeDescription = paymentTypeDescription;
  }

  public boolean isDefaultPaymentType() {
    return defaultPaymentType;
  }

  public void setDefaultPaymentType(boolean defaultPaymentType) {
    this.defaultPaymentType = defaultPaymentType;
  }

  public String getPaymentModel() {
    return paymentModel;
  }

  public void setPaymentModel(String paymentModel) {
    this.paymentModel = paymentModel;
  }

  public String getPaymentModelDescription() {
    return paymentModelDescription;
  }

  public void setPaymentModelDescription(String paymentModelDescription) {
    this.paymentModelDescription = paymentModelDescription;
  }

  public String getPaymentProductID() {
    return paymentProductID;
  }

  public void setPaymentProductID(String paymentProductID) {
    this.paymentProductID = paymentProductID;
  }

  public String getPaymentProductDescription() {
    return paymentProductDescription;
  }

  public void setPaymentProductDescription(String paymentProductDescription) {
    this.paymentProductDescription = paymentProductDescription;
  }

  public Interestoption[] getInterestoptions() {
    return interestoption;
  }

  public void setInterestoptions(Interestoption[] interestoption) {
    this.interestoption = interestoption;
  }

  public String getPaybackOptionID() {
    return paybackOptionID;
  }

  public void setPaybackOptionID(String paybackOptionID) {
    this.paybackOptionID = paybackOptionID;
  }

  public String getPaybackOptionDescription() {
    return paybackOptionDescription;
  }

  public void setPaybackOptionDescription(String paybackOptionDescription) {
    this.paybackOptionDescription = paybackOptionDescription;
  }

  /**
   * Uses a get prefix instead of is; both are valid bean readers for a boolean property.
   */
  public boolean getOverwritePaybackOption() {
    return overwritePaybackOption;
  }

  public void setOverwritePaybackOption(boolean overwritePaybackOption) {
    this.overwritePaybackOption = overwritePaybackOption;
  }

  public boolean isPaperless() {
    return paperless;
  }

  public void setPaperless(boolean paperless) {
    this.paperless = paperless;
  }

  public boolean isPaperlessDefault() {
    return paperlessDefault;
  }

  public void setPaperlessDefault(boolean paperlessDefault) {
    this.paperlessDefault = paperlessDefault;
  }

  public int getDefaultCycleDay() {
    return defaultCycleDay;
  }

  public void setDefaultCycleDay(int defaultCycleDay) {
    this.defaultCycleDay = defaultCycleDay;
  }

  @Override
  public Object getId() {
    // The catalog key is the payment type ID string, which is null if never set.
    return this.getPaymentTypeID();
  }

  @Override
  public String getText() {
    // CODES returns the registered code type instance for the given class, and the cast requires
    // that instance to be a PaymentTypeIssuingCodeType.
    PaymentTypeIssuingCodeType paymentTypeCodeType = (PaymentTypeIssuingCodeType) CODES.getCodeType(PaymentTypeIssuingCodeType.class);

    ICode code = paymentTypeCodeType.getCode(this.getId());
    // When no code exists for the payment type id, the external key is left null and only the
    // description is shown.
    String extKey = code != null ? code.getExtKey() : null;
    // Joins the parts with " - ": an external key A1 and a description Monthly give the label "A1
    // - Monthly".
    return StringUtility.join(" - ", extKey, this.getPaymentTypeDescription());
  }

  @Override
  public boolean isActive() {
    return true;
  }

  @Override
  public boolean isDefault() {
    // The default flag mirrors defaultPaymentType, while isActive and isEnabled return constant
    // true.
    return this.isDefaultPaymentType();
  }

  @Override
  public boolean isEnabled() {
    return true;
  }

  public DeliveryMethod[] getDeliveryMethods() {
    return deliveryMethods;
  }

  public void setDeliveryMethods(DeliveryMethod[] deliveryMethods) {
    this.deliveryMethods = deliveryMethods;
  }

  public String getApplicableToProductPart() {
    return applicableToProductPart;
  }

  public void setApplicableToProductPart(String applicableToProductPart) {
    this.applicableToProductPart = applicableToProductPart;
  }

}
