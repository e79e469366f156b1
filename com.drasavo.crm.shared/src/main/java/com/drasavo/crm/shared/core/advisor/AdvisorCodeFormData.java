/*
 * Form data that extends CodeFormData with six more value fields: five Boolean flags and an Entity
 * field holding a Uid. Each getter fetches its field instance by class through getFieldByClass.
 * The flag values are Boolean objects, so each can be null as well as true or false, and code that
 * unboxes one must handle null.
 */
package com.drasavo.crm.shared.core.advisor;

import com.drasavo.crm.shared.core.configuration.code.CodeFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class AdvisorCodeFormData extends CodeFormData {
  private static final long serialVersionUID = 1L;

  public ApplicableForMarketing getApplicableForMarketing() {
    return getFieldByClass(ApplicableForMarketing.class);
  }

  /**
   * Boolean object value, so null is possible alongside true and false.
   */
  public class ApplicableForMarketing extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public ApplicableForPermission getApplicableForPermission() {
    return getFieldByClass(ApplicableForPermission.class);
  }

  public class ApplicableForPermission extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public ApplicableForPreselection getApplicableForPreselection() {
    return getFieldByClass(ApplicableForPreselection.class);
  }

  public class ApplicableForPreselection extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public Entity getEntity() {
    return getFieldByClass(Entity.class);
  }

  /**
   * The only field here whose value is a Uid rather than a flag.
   */
  public class Entity extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Mandatory getMandatory() {
    return getFieldByClass(Mandatory.class);
  }

  /**
   * Boolean object value, so null is possible alongside true and false.
   */
  public class Mandatory extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public Unique getUnique() {
    return getFieldByClass(Unique.class);
  }

  public class Unique extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

}
