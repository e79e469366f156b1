/*
 * Moves a test cycle between its entity and the edit form data. create builds a new entity, copies
 * the form fields into it, persists it and writes the generated key back to the form. load and
 * store fetch the entity by key and copy in one direction; store then persists the changed entity.
 * Two protected helpers hold the field mapping, so a new field must be added to both.
 */
package com.drasavo.crm.server.core.ticket.testcycle;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.ticket.testcycle.TicketTestcycleFormData;
import com.drasavo.crm.shared.core.ticket.testcycle.TicketTestcycleFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;

public class TicketTestcycleBaseService extends AbstractService implements ITicketTestcycleBaseService {

  @Override
  public void prepareCreate(TicketTestcycleFormParam param, AbstractFormData abstractFormData) {
    TicketTestcycleFormData formData = (TicketTestcycleFormData) abstractFormData;
    // A null business key leaves the business field as it was.
    if (param.getBusinessKey() != null) {
      formData.getBusiness().setValue(param.getBusinessKey());
    }
  }

  @Override
  public void create(AbstractFormData abstractFormData) throws ProcessingException {
    TicketTestcycleFormData formData = (TicketTestcycleFormData) abstractFormData;

    BsiTestcycle businessTestcycle = ServerDomainRegistry.newJPAEntity(BsiTestcycle.class);
    fromFormDataToEntityBean(formData, businessTestcycle);

    // The key is read only after persist because it is generated for the new entity, not taken
    // from the form.
    JPA.persist(businessTestcycle);

    formData.setTicketTestcycleKey(businessTestcycle.getKey());
  }

  @Override
  public void load(TicketTestcycleFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    BsiTestcycle businessTestcycle = JPA.get(BsiTestcycle.class, param.getTestcycleKey());
    fromEntityBeanToFormData(businessTestcycle, (TicketTestcycleFormData) abstractFormData);
  }

  @Override
  public void store(AbstractFormData abstractFormData) throws ProcessingException {
    TicketTestcycleFormData formData = (TicketTestcycleFormData) abstractFormData;

    // The key must already be on the form data, set by an earlier create or load.
    BsiTestcycle bean = JPA.get(BsiTestcycle.class, formData.getTicketTestcycleKey());
    fromFormDataToEntityBean(formData, bean);

    JPA.persist(bean);
  }

  /**
   * Copies the business, the name and both dates; the key and version are not touched here.
   */
  protected void fromFormDataToEntityBean(TicketTestcycleFormData formData, BsiTestcycle bean) throws ProcessingException {
    bean.setBusinessKey(formData.getBusiness().getValue());
    bean.setDisplayName(formData.getName().getValue());
    bean.setEvtStart(formData.getStartDate().getValue());
    bean.setEvtEnd(formData.getClosingDate().getValue());
  }

  protected void fromEntityBeanToFormData(BsiTestcycle bean, TicketTestcycleFormData formData) throws ProcessingException {
    // The key is copied so that a later store can find the same entity.
    formData.setTicketTestcycleKey(bean.getKey());

    formData.getBusiness().setValue(bean.getBusinessKey());
    formData.getName().setValue(bean.getDisplayName());
    formData.getStartDate().setValue(bean.getEvtStart());
    formData.getClosingDate().setValue(bean.getEvtEnd());
  }

}
