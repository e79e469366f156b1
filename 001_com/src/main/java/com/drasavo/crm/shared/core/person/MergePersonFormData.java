package com.drasavo.crm.shared.core.person;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import com.drasavo.crm.server.core.advisor.BsiPersonAdvisor;
import java.util.Collection;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class MergePersonFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public NewPerson getNewPerson() {
    return getFieldByClass(NewPerson.class);
  }

  public class NewPerson extends AbstractValueFieldData<Collection<BsiPersonAdvisor>> {
    private static final long serialVersionUID = 1L;
  }

  public OldPerson getOldPerson() {
    return getFieldByClass(OldPerson.class);
  }

  public class OldPerson extends AbstractValueFieldData<Collection<BsiPersonAdvisor>> {
    private static final long serialVersionUID = 1L;
  }
}
