/*
 * Lookup call for a person's phone numbers, filtered by personNr, with a Boolean flag named
 * includingNewPhoneNumber that travels with the call to IPersonPhoneLookupService.
 * NEW_PHONE_NUMBER_KEY is a public string constant whose value equals its own name, available to
 * any code that needs that shared key. The flag's accessors are spelled getIncludingNewPhoneNuber
 * and setIncludingNewPhoneNuber, and callers must use that spelling.
 */
package com.drasavo.crm.shared.services.lookup;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class PersonPhoneLookupCall extends LookupCall {
  public static final String NEW_PHONE_NUMBER_KEY = "NEW_PHONE_NUMBER_KEY";

  private static final long serialVersionUID = 1L;
  private Long personNr;

  private Boolean includingNewPhoneNumber;

  public PersonPhoneLookupCall() {
	// Starts as false rather than null, so a fresh call carries a defined flag, though
	// setIncludingNewPhoneNuber(null) can still make it null.
	includingNewPhoneNumber = false;
  }
  
  @BsiCaseBeanProperty
  public Boolean getIncludingNewPhoneNuber() {
  	return includingNewPhoneNumber;
  }

  @BsiCaseBeanProperty
  public void setIncludingNewPhoneNuber(Boolean includingNewPhoneNumber) {
	this.includingNewPhoneNumber = includingNewPhoneNumber;
  }
  
  @BsiCaseBeanProperty
  public Long getPersonNr() {
    return personNr;
  }

  @BsiCaseBeanProperty
  public void setPersonNr(Long personNr) {
    this.personNr = personNr;
  }

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IPersonPhoneLookupService.class;
  }

}
