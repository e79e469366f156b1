/*
 * Form data for searching templates, with five value fields: type and owner as Uid, domain as a
 * domain key descriptor, an active flag and a name. Two alias getters return the same field
 * instances under the names a template search facade uses, so a value set through either name is
 * seen through both.
 */
package com.drasavo.crm.shared.core.report;

import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class TemplateSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public static class Type extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Type getType() {
    return getFieldByClass(Type.class);
  }

  /**
   * The type as the template search facade names it (TemplateTypeUid).
   */
  public Type getTemplateType() {
    // Returns the same Type instance as getType, not a copy.
    return getType();
  }

  public static class Domain extends AbstractValueFieldData<IDomainKeyDescriptor> {
    private static final long serialVersionUID = 1L;
  }

  public Domain getDomain() {
    return getFieldByClass(Domain.class);
  }

  /**
   * The entity as the template search facade names it (KeyDescriptor).
   */
  public Domain getKeyDescriptor() {
    return getDomain();
  }

  public static class Owner extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Owner getOwner() {
    return getFieldByClass(Owner.class);
  }

  /**
   * A Boolean field, so its value can be null when unset as well as true or false.
   */
  public static class Active extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public Active getActive() {
    return getFieldByClass(Active.class);
  }

  public static class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Name getName() {
    return getFieldByClass(Name.class);
  }
}
