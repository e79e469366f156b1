/*
 * Attribute code type with ID 108196 whose nested codes list case attributes: address, email,
 * emotion, fax, first name, last name, phone, process-specific information and salutation. Each
 * code holds a fixed numeric ID and builds its Uid once from that ID and this code type class.
 * getId returns that Uid. The @Order values run in steps of 10, so a new code can go between two
 * existing ones without renumbering.
 */
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.attribute.AbstractAttributeCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class CaseAttributeCodeType extends AbstractAttributeCodeType {
  private static final long serialVersionUID = 1L;

  public static final long ID = 108196L;

  /**
   * Order sets only the position. The Uid identifies the code, so reordering leaves every getId
   * result unchanged.
   */
  @Order(10)
  public static class AddressCode extends AbstractCode<Uid> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1071096784L;
    /**
     * Static final, so the Uid is created once when the class initializes, and each getId call
     * returns that same instance.
     */
    public static final Uid UID = Uid.create(ID, CaseAttributeCodeType.class);

    /**
     * Returns the class constant, not a stored value, so each code's id is fixed by its class.
     */
    @Override
    public Uid getId() {
      return UID;
    }
  }

  @Order(20)
  public static class EmailCode extends AbstractCode<Uid> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 913207856L;
    public static final Uid UID = Uid.create(ID, CaseAttributeCodeType.class);

    @Override
    public Uid getId() {
      return UID;
    }
  }

  @Order(30)
  public static class EmotionCode extends AbstractCode<Uid> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 484808549L;
    public static final Uid UID = Uid.create(ID, CaseAttributeCodeType.class);

    @Override
    public Uid getId() {
      return UID;
    }
  }

  @Order(40)
  public static class FaxCode extends AbstractCode<Uid> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 198217771L;
    public static final Uid UID = Uid.create(ID, CaseAttributeCodeType.class);

    @Override
    public Uid getId() {
      return UID;
    }
  }

  @Order(50)
  public static class FirstNameCode extends AbstractCode<Uid> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 729592030L;
    public static final Uid UID = Uid.create(ID, CaseAttributeCodeType.class);

    @Override
    public Uid getId() {
      return UID;
    }
  }

  @Order(60)
  public static class LastNameCode extends AbstractCode<Uid> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 739030292L;
    public static final Uid UID = Uid.create(ID, CaseAttributeCodeType.class);

    @Override
    public Uid getId() {
      return UID;
    }
  }

  @Order(70)
  public static class PhoneCode extends AbstractCode<Uid> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 418599678L;
    public static final Uid UID = Uid.create(ID, CaseAttributeCodeType.class);

    @Override
    public Uid getId() {
      return UID;
    }
  }

  /**
   * Each code's ID differs from the others. Two codes with the same ID would get Uids built from
   * the same arguments.
   */
  @Order(80)
  public static class ProcessSpecificInformationCode extends AbstractCode<Uid> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 609006069L;
    public static final Uid UID = Uid.create(ID, CaseAttributeCodeType.class);

    @Override
    public Uid getId() {
      return UID;
    }
  }

  @Order(90)
  public static class SalutationCode extends AbstractCode<Uid> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 32037935L;
    public static final Uid UID = Uid.create(ID, CaseAttributeCodeType.class);

    @Override
    public Uid getId() {
      return UID;
    }
  }
}
