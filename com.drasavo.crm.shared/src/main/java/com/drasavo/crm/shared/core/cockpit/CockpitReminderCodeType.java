/*
 * Code type listing eight reminder kinds of the cockpit, from birthdays and public holidays to
 * tasks, tickets and invoices. Each nested holder pairs a numeric ID with a UID built from that ID
 * and this code type class, so code can compare a reminder kind by UID. The nested holders carry
 * constants only and extend nothing.
 */
package com.drasavo.crm.shared.core.cockpit;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Cockpit Reminder codes.
 */
public class CockpitReminderCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  /**
   * ID of the code type itself, distinct from each of its code IDs.
   */
  public static final long ID = 174280352L;

  @Override
  public String getConfiguredText() {
    return "Cockpit Reminder";
  }

  /**
   * Birthday.
   */
  public static final class BirthdayCode {
    public static final long ID = 370395832L;
    /**
     * Both arguments are fixed when the holder class is initialised, so UID stays one constant
     * value for the holder's life.
     */
    public static final Uid UID = Uid.create(ID, CockpitReminderCodeType.class);

    /**
     * Private, so no instance of a holder can be made; only its constants are used.
     */
    private BirthdayCode() {
    }
  }

  /**
   * Business.
   */
  public static final class BusinessCode {
    public static final long ID = 756679803L;
    public static final Uid UID = Uid.create(ID, CockpitReminderCodeType.class);

    private BusinessCode() {
    }
  }

  /**
   * Case.
   */
  public static final class CaseCode {
    public static final long ID = 80088811L;
    public static final Uid UID = Uid.create(ID, CockpitReminderCodeType.class);

    private CaseCode() {
    }
  }

  /**
   * Communication.
   */
  public static final class CommunicationCode {
    public static final long ID = 27057909L;
    public static final Uid UID = Uid.create(ID, CockpitReminderCodeType.class);

    private CommunicationCode() {
    }
  }

  /**
   * Invoice.
   */
  public static final class InvoiceCode {
    public static final long ID = 16982604L;
    public static final Uid UID = Uid.create(ID, CockpitReminderCodeType.class);

    private InvoiceCode() {
    }
  }

  /**
   * Public Holiday.
   */
  public static final class PublicHolidayCode {
    public static final long ID = 460576846L;
    public static final Uid UID = Uid.create(ID, CockpitReminderCodeType.class);

    private PublicHolidayCode() {
    }
  }

  /**
   * Task.
   */
  public static final class TaskCode {
    public static final long ID = 648634560L;
    public static final Uid UID = Uid.create(ID, CockpitReminderCodeType.class);

    private TaskCode() {
    }
  }

  /**
   * Ticket.
   */
  public static final class TicketCode {
    public static final long ID = 149664583L;
    public static final Uid UID = Uid.create(ID, CockpitReminderCodeType.class);

    private TicketCode() {
    }
  }
}
