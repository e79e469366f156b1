/*
 * Participant whose class marks it as a recipient; PIMAppointment.addParticipant creates these.
 */
package com.drasavo.crm.shared.core.pim;

public class PIMRecipient extends AbstractPIMParticipant {
  private static final long serialVersionUID = 1L;
}
