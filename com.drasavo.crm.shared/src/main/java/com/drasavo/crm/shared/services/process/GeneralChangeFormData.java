/*
 * Serializable Scout form data with two Long fields, OldPerson and NewPerson, and fifteen Boolean
 * fields ordered from 30 to 170 in steps of 10. Each getter returns the field data object for its
 * inner class, not the value itself. The flags are independent: nothing here links one to another
 * or to the two person numbers. Any rule about which combinations make sense must live in the code
 * that fills or reads this object.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class GeneralChangeFormData extends AbstractFormData {
  private static IScoutLogger logger = ScoutLogManager.getLogger(GeneralChangeFormData.class);

  private static final long serialVersionUID = 1L;

  public GeneralChangeFormData() {
  }

  /**
   * This returns the field data wrapper; call getValue() on it to get the Long number, which is
   * null if it was never set.
   */
  public OldPerson getOldPerson() {
    return getFieldByClass(OldPerson.class);
  }

  public NewPerson getNewPerson() {
    return getFieldByClass(NewPerson.class);
  }

  public CompanyMainAccountManager getCompanyMainAccountManager() {
    return getFieldByClass(CompanyMainAccountManager.class);
  }

  public PersonMainAccountManager getPersonMainAccountManager() {
    return getFieldByClass(PersonMainAccountManager.class);
  }

  public PendingTickets getPendingTickets() {
    return getFieldByClass(PendingTickets.class);
  }

  public Salesperson getSalesperson() {
    return getFieldByClass(Salesperson.class);
  }

  public ProjectManager getProjectManager() {
    return getFieldByClass(ProjectManager.class);
  }

  public PotentialOffer getPotentialOffer() {
    return getFieldByClass(PotentialOffer.class);
  }

  public OrderWarranty getOrderWarranty() {
    return getFieldByClass(OrderWarranty.class);
  }

  public ResponsibleForContact getResponsibleForContact() {
    return getFieldByClass(ResponsibleForContact.class);
  }

  public ContactParticipants getContactParticipants() {
    return getFieldByClass(ContactParticipants.class);
  }

  public InPlanningPlanned getInPlanningPlanned() {
    return getFieldByClass(InPlanningPlanned.class);
  }

  public TakenPlace getTakenPlace() {
    return getFieldByClass(TakenPlace.class);
  }

  public Open getOpen() {
    return getFieldByClass(Open.class);
  }

  public Completed getCompleted() {
    return getFieldByClass(Completed.class);
  }

  public PersonResponsibleForCampaign getPersonResponsibleForCampaign() {
    return getFieldByClass(PersonResponsibleForCampaign.class);
  }

  public PersonInChangeOfAction getPersonInChangeOfAction() {
    return getFieldByClass(PersonInChangeOfAction.class);
  }

  /**
   * OldPerson and NewPerson hold the two Long numbers. Nothing here checks that they differ or
   * that either one is present.
   */
  @Order(10.0)
  public class OldPerson extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

    public OldPerson() {
    }
  }

  @Order(20.0)
  public class NewPerson extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

    public NewPerson() {
    }
  }

  /**
   * Every flag from here down is a Boolean wrapper, so an unset flag reads as null. Unboxing that
   * null into a boolean throws a NullPointerException, so test for null or compare with
   * Boolean.TRUE.
   */
  @Order(30.0)
  public class CompanyMainAccountManager extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;

    public CompanyMainAccountManager() {
    }
  }

  /**
   * This flag is separate from the company flag above; both may be true, false or null at once.
   */
  @Order(40.0)
  public class PersonMainAccountManager extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;

    public PersonMainAccountManager() {
    }
  }

  @Order(50.0)
  public class PendingTickets extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;

    public PendingTickets() {
    }
  }

  @Order(60.0)
  public class Salesperson extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;

    public Salesperson() {
    }
  }

  @Order(70.0)
  public class ProjectManager extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;

    public ProjectManager() {
    }
  }

  @Order(80.0)
  public class PotentialOffer extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;

    public PotentialOffer() {
    }
  }

  /**
   * The steps of 10 between orders leave room to add a field, for example at 95, without
   * renumbering the ones that follow.
   */
  @Order(90.0)
  public class OrderWarranty extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;

    public OrderWarranty() {
    }
  }

  @Order(100.0)
  public class ResponsibleForContact extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;

    public ResponsibleForContact() {
    }
  }

  @Order(110.0)
  public class ContactParticipants extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;

    public ContactParticipants() {
    }
  }

  @Order(120.0)
  public class InPlanningPlanned extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;

    public InPlanningPlanned() {
    }
  }

  @Order(130.0)
  public class TakenPlace extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;

    public TakenPlace() {
    }
  }

  /**
   * Open and Completed are independent fields, so nothing here stops both from being true or both
   * from being null.
   */
  @Order(140.0)
  public class Open extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;

    public Open() {
    }
  }

  @Order(150.0)
  public class Completed extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;

    public Completed() {
    }
  }

  @Order(160.0)
  public class PersonResponsibleForCampaign extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;

    public PersonResponsibleForCampaign() {
    }
  }

  /**
   * This last field, at order 170, ends the sequence; a new flag added after it needs an order
   * above 170 to sort last.
   */
  @Order(170.0)
  public class PersonInChangeOfAction extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;

    public PersonInChangeOfAction() {
    }
  }
}
