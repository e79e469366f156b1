/*
 * Defines a Scout code type, ID 703100, holding 21 identification-method codes as inner
 * AbstractCode<Long> classes. Each code supplies nothing but a fixed numeric ID. The type itself
 * supplies a caption through Texts and its ID through getId; the inner codes set no text of their
 * own here. Scout's code-type machinery collects the @Order-annotated inner classes and lists them
 * by @Order value, so the display sequence comes from those annotations and not from the IDs. The
 * IDs are what tell codes apart, so each must stay unique and unchanged.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class IdentificationMethodCodeType extends AbstractSqlCodeType {

  private static final long serialVersionUID = 1L;
  /**
   * The type ID is a boxed Long, while each code ID below is a primitive long; all code IDs lie
   * between 703110 and 703135, above this type ID.
   */
  public static final Long ID = 703100L;

  @Override
  public String getConfiguredText() {
    // The caption is fetched from Texts under the key "IdentificationMethod" on each call rather
    // than being stored.
    return Texts.get("IdentificationMethod");
  }

  @Override
  public Long getId() {
    return ID;
  }

  @Order(10)
  public class MCCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 703110L;

    @Override
    public Long getId() {
      // Autoboxes the primitive constant into the Long that AbstractCode<Long> returns; the same
      // pattern repeats in every code here.
      return ID;
    }
  }

  @Order(20)
  public class SCCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 703111L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  /**
   * Order 25 places SCMCCode between SCCode (20) and CompanyAccountHolderCode (30), even though
   * its ID 703132 is higher than theirs (703111, 703112). This shows that IDs carry no ordering.
   */
  @Order(25)
  public class SCMCCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 703132L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(30)
  public class CompanyAccountHolderCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 703112L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(40)
  public class CompanyCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 703113L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(50)
  public class DelegateCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 703114L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(60)
  public class LegalRepresentativeCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 703115L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(70)
  public class BankCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 703116L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  /**
   * Order 75 slots InsuranceCode between BankCode (70) and ProspectCode (80), while its ID 703133
   * sits far above both (703116, 703117).
   */
  @Order(75)
  public class InsuranceCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 703133L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(80)
  public class ProspectCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 703117L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(90)
  public class InternalProcessingCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 703118L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(100)
  public class PoliceOrLegalEmployeeCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 703119L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(110)
  public class ApplicantsCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 703120L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(110)
  public class CompanyIdentificationCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 703121L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(120)
  public class FraudCustomerCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 703127L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(130)
  public class ComplianceCustomerCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 703128L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(140)
  public class EncashmentCustomerCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 703129L;

    @Override
    public Long getId() {
      return ID;
    }

  }

  @Order(150)
  public class ThirdPartyCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 703130L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(160)
  public class NichtKundeCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 703131L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  /**
   * SystemCode and NewsletterSubscriberCode hold the two highest IDs, 703134 and 703135. Any added
   * code needs an ID no other code here uses, because getId is what distinguishes codes.
   */
  @Order(170)
  public class SystemCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 703134L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(180)
  public class NewsletterSubscriberCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 703135L;

    @Override
    public Long getId() {
      return ID;
    }
  }

}
