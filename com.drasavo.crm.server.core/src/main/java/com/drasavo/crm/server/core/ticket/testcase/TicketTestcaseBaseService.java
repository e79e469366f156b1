/*
 * Implements the test case form service by copying fields between TicketTestcaseFormData and the
 * BsiTestcase entity, persisting through the JPA wrapper and then passing the form's documents box
 * to IDocumentBoxBaseService under the test case key. create and store share
 * fromFormDataToEntityBean, and load uses fromEntityBeanToFormData, which also sets the form key
 * that the document load after it reads. Cycle membership changes by one bulk UPDATE statement
 * instead of entity by entity, and removal reuses that statement with a null cycle.
 */
package com.drasavo.crm.server.core.ticket.testcase;

import com.drasavo.crm.server.core.document.IDocumentBoxBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.ticket.testcase.TestcaseKey;
import com.drasavo.crm.shared.core.ticket.testcase.TicketTestcaseFormData;
import com.drasavo.crm.shared.core.ticket.testcase.TicketTestcaseFormParam;
import com.drasavo.crm.shared.core.ticket.testcycle.TestcycleKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class TicketTestcaseBaseService extends AbstractService implements ITicketTestcaseBaseService {

  @Override
  public void prepareCreate(TicketTestcaseFormParam ticketTestcaseFormParam, AbstractFormData formDataOut) throws ProcessingException {
    // Callers must pass a TicketTestcaseFormData; any other AbstractFormData fails here with a
    // ClassCastException.
    TicketTestcaseFormData formData = (TicketTestcaseFormData) formDataOut;
    // Each parameter is copied only when set, so a null key leaves the matching form field as it
    // was instead of clearing it.
    if (ticketTestcaseFormParam.getBusinessKey() != null) {
      formData.getBusiness().setValue(ticketTestcaseFormParam.getBusinessKey());
    }
    if (ticketTestcaseFormParam.getTestcaseKey() != null) {
      formData.setTicketTestcaseKey(ticketTestcaseFormParam.getTestcaseKey());
    }
    if (ticketTestcaseFormParam.getTestcycleKey() != null) {
      formData.getTestcycle().setValue(ticketTestcaseFormParam.getTestcycleKey());
    }
  }

  @Override
  public void create(AbstractFormData formDataIn) throws ProcessingException {
    TicketTestcaseFormData formData = (TicketTestcaseFormData) formDataIn;
    // The entity is obtained from ServerDomainRegistry rather than constructed directly.
    BsiTestcase tc = ServerDomainRegistry.newJPAEntity(BsiTestcase.class);

    fromFormDataToEntityBean(formData, tc);
    // persist assigns the sequence generated key, so it must run before the key is copied back to
    // the form and then used to store the documents.
    JPA.persist(tc);

    formData.setTicketTestcaseKey(tc.getKey());

    SERVICES.getService(IDocumentBoxBaseService.class).storeDocuments(formData.getDocumentsBox(), formData.getTicketTestcaseKey());
  }

  @Override
  public void load(TicketTestcaseFormParam testcaseFormParam, AbstractFormData formDataOut) throws ProcessingException {
    TicketTestcaseFormData formData = (TicketTestcaseFormData) formDataOut;
    // fromEntityBeanToFormData writes the loaded key into the form first, which is why the
    // document load afterwards can read it from formData.
    BsiTestcase tc = JPA.get(BsiTestcase.class, testcaseFormParam.getTestcaseKey());
    fromEntityBeanToFormData(tc, formData);

    SERVICES.getService(IDocumentBoxBaseService.class).loadDocuments(formData.getDocumentsBox(), formData.getTicketTestcaseKey());
  }

  @Override
  public void store(AbstractFormData formDataIn) throws ProcessingException {
    TicketTestcaseFormData formData = (TicketTestcaseFormData) formDataIn;
    // The entity to update is found by the key already held in the form, so store relies on that
    // key having been set by load or create.
    BsiTestcase tc = JPA.get(BsiTestcase.class, formData.getTicketTestcaseKey());

    fromFormDataToEntityBean(formData, tc);
    JPA.persist(tc);

    SERVICES.getService(IDocumentBoxBaseService.class).storeDocuments(formData.getDocumentsBox(), formData.getTicketTestcaseKey());
  }

  @Override
  public void addTestcaseToTestcycle(TestcycleKey ticketTestcycleKey, TestcaseKey... testcaseKey) throws ProcessingException {
    // A null or empty key array returns without touching the database, which also keeps an empty
    // IN list out of the statement.
    if (testcaseKey != null && testcaseKey.length > 0) {

      final CoreBinds binds = new CoreBinds();
      // Builds a bulk update in entity terms (BsiTestcase, testcycleKey, key). The values are
      // registered in binds, and the text each bind call returns is appended in their place.
      // setList expands the array for the IN list. Example: keys 7 and 9 with cycle 3 move both
      // test cases to cycle 3 in a single statement.
      final StringBuilder sql = new StringBuilder()
          .append("UPDATE ")
          .append(" BsiTestcase TC ")
          .append("SET ")
          .append("    TC.testcycleKey")
          .append(" = ")
          .append(binds.setTestcycleKey(ticketTestcycleKey))
          .append(" ")
          .append("WHERE ")
          .append("  TC.").append("key")
          .append(" in (").append(binds.setList(testcaseKey))
          .append(") ");

      // The binds collected while the string was built are applied to the query before
      // executeUpdate, so every bind call must happen above this line.
      binds.applyQueryParameters(JPA.createSQL92Query(sql.toString())).executeUpdate();
    }
  }

  @Override
  public void removeTestcaseFromTestcycle(TestcaseKey... testcaseKey) throws ProcessingException {
    // Removal is the same update with a null cycle key, which sets TESTCYCLE_NR to null for each
    // given test case.
    addTestcaseToTestcycle(null, testcaseKey);
  }

  /**
   * Copies every mapped field, the key included, into the form; VERSION_ID is not transferred.
   */
  protected void fromEntityBeanToFormData(BsiTestcase bean, TicketTestcaseFormData formData) throws ProcessingException {
    formData.setTicketTestcaseKey(bean.getKey());
    formData.getBusiness().setValue(bean.getBusinessKey());
    formData.getTestcycle().setValue(bean.getTestcycleKey());
    formData.getName().setValue(bean.getDisplayName());
    formData.getInChargeOf().setValue(bean.getResponsiblePersonKey());
    formData.getTopic().setValue(bean.getTopic());
    formData.getStatus().setValue(bean.getStatusUid());
    formData.getDateCompleted().setValue(bean.getEvtEnd());
    formData.getNotes().setValue(bean.getTextLob());
  }

  /**
   * Key and version are never written here, so create depends on the generator for the key and
   * store keeps the key of the entity it loaded.
   */
  protected void fromFormDataToEntityBean(TicketTestcaseFormData formData, BsiTestcase bean) {
    bean.setBusinessKey(formData.getBusiness().getValue());
    bean.setTestcycleKey(formData.getTestcycle().getValue());
    bean.setDisplayName(formData.getName().getValue());
    bean.setResponsiblePersonKey(formData.getInChargeOf().getValue());
    bean.setTextLob(formData.getNotes().getValue());
    bean.setStatusUid(formData.getStatus().getValue());
    bean.setEvtEnd(formData.getDateCompleted().getValue());
    bean.setTopic(formData.getTopic().getValue());
  }
}
