/*
 * Form data with three fields, a Long type, a String client and a Long team. Each field is held in
 * a nested field-data class fetched through getFieldByClass.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class MappingClientTeamFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public MappingClientTeamFormData() {
  }

  public Typ getTyp() {
    return (Typ) getFieldByClass(Typ.class);
  }

  public Client getClient() {
    return (Client) getFieldByClass(Client.class);
  }

  public Team getTeam() {
    return (Team) getFieldByClass(Team.class);
  }

  public class Typ extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Client holds text, while Typ and Team hold numbers, so callers must supply each in the
   * matching type.
   */
  public class Client extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Team extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

}
