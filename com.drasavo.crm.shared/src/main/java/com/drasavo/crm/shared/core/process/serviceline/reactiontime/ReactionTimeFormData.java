/*
 * Scout form data made of a channel Uid field, a plain service line key property, and two group
 * boxes that share the field layout of AbstractSlaTimeGroupBoxData.
 */
package com.drasavo.crm.shared.core.process.serviceline.reactiontime;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class ReactionTimeFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public static class Channel extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Channel getChannel() {
    return getFieldByClass(Channel.class);
  }

  /**
   * This is a bean property rather than a form field, so it is read and written directly and is
   * not fetched through getFieldByClass.
   */
  private ServiceLineKey m_serviceLineKey;

  public ServiceLineKey getServiceLineKey() {
    return m_serviceLineKey;
  }

  public void setServiceLineKey(ServiceLineKey serviceLineKey) {
    m_serviceLineKey = serviceLineKey;
  }

  public ReactionTimeEscalationBox getReactionTimeEscalationBox() {
    return getFieldByClass(ReactionTimeEscalationBox.class);
  }

  /**
   * Distinct subclasses let getFieldByClass tell the escalation box from the overdue box, although
   * both contain identical fields.
   */
  public static class ReactionTimeEscalationBox extends AbstractSlaTimeGroupBoxData {
    private static final long serialVersionUID = 1L;
  }

  public ReactionTimeOverdueBox getReactionTimeOverdueBox() {
    return getFieldByClass(ReactionTimeOverdueBox.class);
  }

  public static class ReactionTimeOverdueBox extends AbstractSlaTimeGroupBoxData {
    private static final long serialVersionUID = 1L;
  }
}
