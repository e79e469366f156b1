/*
 * Defines the role code type for communications as a type ID plus four holder classes: contact
 * person, distributor, participant and responsible. Each holder exposes one Uid built from a
 * number and this code type class. The holders have private constructors and serve only as
 * constant containers.
 */
package com.drasavo.crm.shared.core.communication;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class CommunicationRoleCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 336470L;

  public static final class ContactPersonCode {
    /**
     * Each Uid is built with this code type class as well as a number, so a role is identified by
     * this constant rather than by the bare number.
     */
    public static final Uid UID = Uid.create(85687881L, CommunicationRoleCodeType.class);

    private ContactPersonCode() {
    }
  }

  public static final class DistributorCode {
    public static final Uid UID = Uid.create(246987450L, CommunicationRoleCodeType.class);

    private DistributorCode() {
    }
  }

  public static final class ParticipantCode {
    public static final Uid UID = Uid.create(227481014L, CommunicationRoleCodeType.class);

    private ParticipantCode() {
    }
  }

  public static final class ResponsibleCode {
    public static final Uid UID = Uid.create(383265918L, CommunicationRoleCodeType.class);

    private ResponsibleCode() {
    }
  }
}
