/*
 * Lists the workflow actions as fixed codes, each with a Long id and mostly a translated text,
 * under a type labeled through Texts and shown with the gears icon. The @Order values run from 10
 * to 150 in steps of 10 and alone decide the listed sequence; the ids do not follow that sequence,
 * so neither should be derived from the other.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;

/**
 * CodeType for Workflow
 */
public class WorkflowCodeType extends AbstractCodeType<Long> {

  private static IScoutLogger logger = ScoutLogManager.getLogger(WorkflowCodeType.class);

  private static final long serialVersionUID = 1L;
  public static final long ID = 76014L;

  @Override
  public Long getId() {
    return ID;
  }

  public String getConfiguredText() {
    return Texts.get("Workflow");
  }

  public String getConfiguredIconId() {
    return "gears";
  }

  /**
   * The eight codes ordered 10 to 80 share the 777xx id range in shuffled order, e.g.
   * CreateNewTicketCode at order 30 has 77717 while CreateNewCompanyCode at order 60 has 77712, so
   * a new id must be checked against all of them rather than taken as the next number.
   */
  @Order(10)
  public class EditPersonCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 77710L;

    public String getConfiguredText() {
      return Texts.get("EditPersonCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(20)
  public class SetMailingFlagCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 77711L;

    public String getConfiguredText() {
      return Texts.get("SetMailingFlagCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(30)
  public class CreateNewTicketCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 77717L;

    public String getConfiguredText() {
      return Texts.get("CreateNewTicketCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(40)
  public class CreateNewContactCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 77715L;

    public String getConfiguredText() {
      return Texts.get("CreateNewContactCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(50)
  public class CreateNewPersonCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 77713L;

    public String getConfiguredText() {
      return Texts.get("CreateNewPersonCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(60)
  public class CreateNewCompanyCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 77712L;

    public String getConfiguredText() {
      return Texts.get("CreateNewCompanyCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(70)
  public class CreateNewInterestCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 77714L;

    public String getConfiguredText() {
      return Texts.get("CreateNewInterestCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(80)
  public class CreateNewTaskCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 77716L;

    public String getConfiguredText() {
      return Texts.get("CreateNewTaskCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  /**
   * From here on the text keys differ from the class names, e.g. CreateCustomerCode uses
   * "NewCustomer" and CreateCardCode uses "AddCard", so searching resources by class name will not
   * find their labels.
   */
  @Order(90)
  public class CreateCustomerCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    /**
     * The codes ordered 90 to 130 take ids 702000, 702600, 702800, 700001 and 702100, which again
     * do not rise with their order.
     */
    public static final long ID = 702000L;

    public String getConfiguredText() {
      return Texts.get("NewCustomer");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(100)
  public class CreateCompanyCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 702600L;

    public String getConfiguredText() {
      return Texts.get("CreateCompany");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(110)
  public class CreateCompanyCardCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 702800L;

    public String getConfiguredText() {
      return Texts.get("CreateCompanyCard2");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(120)
  public class CreateCardCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 700001L;

    public String getConfiguredText() {
      return Texts.get("AddCard");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(130)
  public class CreateSubsequentCardCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 702100L;

    public String getConfiguredText() {
      // The key is passed to Texts exactly as written, so changing it here also needs a resource
      // entry under the new key.
      return Texts.get("AcqurieAdditionalCard");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  /**
   * This code overrides no getConfiguredText, so unlike its siblings it supplies no translated
   * label of its own.
   */
  @Order(140)
  public class SiebelWorkflowsParentCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 730000L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(150)
  public class AdjustBookingCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    /**
     * ID is an instance field here, not static as in the other codes, so it is read through a code
     * instance or getId, not as AdjustBookingCode.ID.
     */
    public final Long ID = 753401L;

    public String getConfiguredText() {
      return Texts.get("AdjustBooking");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }
}
