/*
 * Carries a deliverer and a channel as Strings and two generation numbers, in and out, as
 * Integers, each fetched from the base class by its inner class. Deliverer and Channel share names
 * and types with two fields of EmesRequestFormData. They are still separate inner classes, so a
 * field object from one form data cannot be passed where the other's is expected.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class EmesDelivererFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  public EmesDelivererFormData() {
    super();
  }

  public Deliverer getDeliverer() {
    return getFieldByClass(Deliverer.class);
  }

  public Channel getChannel() {
    return getFieldByClass(Channel.class);
  }

  public GenerationNrIn getGenerationNrIn() {
    return getFieldByClass(GenerationNrIn.class);
  }

  public GenerationNrOut getGenerationNrOut() {
    return getFieldByClass(GenerationNrOut.class);
  }

  public class Deliverer extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Channel extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Both generation numbers are boxed Integers, so each is null until set rather than 0.
   */
  public class GenerationNrIn extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }

  public class GenerationNrOut extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }
}
