/*
 * Saves and loads an email rule code in three layers: the generic code entry through
 * ICodeBaseService, the rule's "apply no more rules" flag and serialized filter condition in a
 * BsiUcEmailRule entity, and its operations as BsiUcEmailRuleOperation rows. create and store both
 * finish by rewriting the rule's whole operation table through storeEmailRuleOperationTable. That
 * method deletes every stored operation for the rule uid and inserts the kept rows with a running
 * sort code. load reads them back ordered by that sort code. The incoming form data is cast to
 * EmailRuleCodeFormData, so any other type fails with a ClassCastException.
 */
package com.drasavo.crm.server.core.emailimport;

import com.drasavo.crm.server.core.configuration.code.ICodeBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.process.IProcessDefinitionBaseService;
import com.drasavo.crm.shared.core.ProcessingInstructions;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.emailimport.EmailRuleCodeFormData;
import com.drasavo.crm.shared.core.emailimport.EmailRuleCodeFormData.EmailRuleOperationTable;
import com.drasavo.crm.shared.core.emailimport.EmailRuleCodeFormData.EmailRuleOperationTable.EmailRuleOperationTableRowData;
import com.drasavo.crm.shared.core.emailimport.EmailRuleCodeFormParam;
import com.drasavo.crm.shared.core.emailimport.EmailRuleOperationFormData;
import com.drasavo.crm.shared.core.emailimport.IEmailRuleOperationObjectFacade;
import com.drasavo.crm.shared.core.emailimport.UcEmailRuleOperationKey;
import com.drasavo.crm.shared.core.process.serviceline.IServiceLineProcessService;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;

import java.io.Serializable;

import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class EmailRuleCodeBaseService extends AbstractService implements IEmailRuleCodeBaseService {

  @Override
  public void prepareCreate(EmailRuleCodeFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    EmailRuleCodeFormData formData = (EmailRuleCodeFormData) abstractFormData;
    // Only delegates to the generic code service; no rule-specific values are prepared here.
    SERVICES.getService(ICodeBaseService.class).prepareCreate(param, formData);
  }

  @Override
  public void create(AbstractFormData abstractFormData) throws ProcessingException {
    EmailRuleCodeFormData formData = (EmailRuleCodeFormData) abstractFormData;

    // insert in UC table
    SERVICES.getService(ICodeBaseService.class).create(formData, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, true));

    // The entity key is read from the form data after the generic create call has run on it.
    BsiUcEmailRule emailRule = ServerDomainRegistry.newJPAEntity(BsiUcEmailRule.class);
    emailRule.setKey(formData.getCodeUid());
    emailRule.setStopRunning(formData.getApplyNoMoreRules().getValue());
    // The filter condition form data is stored as a byte array; load turns it back into form data
    // with convertToObject.
    emailRule.setConditionFormData(CoreUtility.convertToByte((Serializable) formData.getFilterConditionFormData().getValue()));
    JPA.persistOrOverwrite(emailRule);
    // Flushes the new rule row before the operation rows for the same uid are deleted and
    // inserted.
    JPA.flush();
    // Insert UC EmailRuleOperation Table
    storeEmailRuleOperationTable(formData);

  }

  /**
   * Uses replace-all semantics: existing operations are deleted first, so a row the table marks as
   * deleted disappears simply because it is not inserted again.
   */
  protected void storeEmailRuleOperationTable(EmailRuleCodeFormData formData) throws ProcessingException {
    EmailRuleOperationTable table = formData.getEmailRuleOperationTable();

    // Position of the row in the table, counting skipped rows too. For example, rows with states
    // 0, 3, 1 get sort codes 0 and 2; the gap is harmless because load only orders by this value.
    Long count = 0L;
    for (BsiUcEmailRuleOperation erop : BsiUcEmailRuleOperation.find(null, formData.getCodeUid())) {
      JPA.delete(erop);
    }

    for (EmailRuleOperationTableRowData row : table.getRows()) {
      AbstractFormData emailRuleOperation = row.getEmailRuleOperationFormData();

      // The facade reads and writes through the row's own form data, so setEmailRuleUid below
      // changes that form data.
      IEmailRuleOperationObjectFacade ruleOpFacade = DomainRegistry.newObjectFacade(IEmailRuleOperationObjectFacade.class, emailRuleOperation);
      // row state 1: inserted row
      if (row.getRowState() == 1) {
        // Rows that came from loadEmailRuleOperationTable already carry the rule uid, which was
        // set there. Only inserted rows need it here.
        ruleOpFacade.setEmailRuleUid(formData.getCodeUid());
      }
      // row states 0, 1 and 2 are written, all other rows stay deleted
      switch (row.getRowState()) {
        case 0:
        case 1:
        case 2:
          // insert entity in UC_Operation table
          BsiUcEmailRuleOperation ero = ServerDomainRegistry.newJPAEntity(BsiUcEmailRuleOperation.class);
          // The key pairs the operation uid with the rule uid held by the facade.
          ero.setCompositeKey(UcEmailRuleOperationKey.createEx(ruleOpFacade.getOperationUid(), ruleOpFacade.getEmailRuleUid()));
          ero.setTeamUid(ruleOpFacade.getTeamUid());
          ero.setTeamRoleUid(ruleOpFacade.getTeamRoleUid());
          Uid[] process = ruleOpFacade.getProcessUids();
          // Only the first process uid is kept and is stored as its primary process id. A null or
          // empty array passes null. load turns the id back into the active version.
          ero.setPrimaryProcessId(SERVICES.getService(IProcessDefinitionBaseService.class).getPrimaryProcessId(process != null && process.length > 0 ? process[0] : null));
          ero.setEmailTemplateUid(ruleOpFacade.getTemplateUid());
          ero.setEmailTypeUid(ruleOpFacade.getTypeUid());
          ero.setForwardEmailAddress(ruleOpFacade.getEmailAddress());
          ero.setForwardEmailSubject(ruleOpFacade.getSubject());
          ero.setServiceLineKey(ruleOpFacade.getServiceLineKey());
          ero.setChoosePersonUid(ruleOpFacade.getChoosePersonUid());
          ero.setSortcode(count);
          JPA.persist(ero);
          break;
        default:
          break;
      }
      // Advances for every row, including skipped ones.
      count++;
    }
  }

  @Override
  public void load(EmailRuleCodeFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    EmailRuleCodeFormData formData = (EmailRuleCodeFormData) abstractFormData;
    // The key from the param must be set before the generic load and the entity lookup, because
    // both use the code uid.
    formData.setCodeUid(param.getKey());
    // UC table  
    SERVICES.getService(ICodeBaseService.class).load(param, formData);
    BsiUcEmailRule emailRule = JPA.get(BsiUcEmailRule.class, formData.getCodeUid());
    // Without a rule entity, the form keeps only the generic code data, but the operation table is
    // still loaded.
    if (emailRule != null) {
      formData.setTemplateProtected(formData.isProtectedCode());
      formData.getApplyNoMoreRules().setValue(emailRule.isStopRunning());
      // Reverses the byte conversion done in create and store.
      formData.getFilterConditionFormData().setValue((AbstractFormData) CoreUtility.convertToObject(emailRule.getConditionFormData(), AbstractFormData.class));
    }
    // UC EmailOperation Table
    loadEmailRuleOperationTable(formData);
  }

  /**
   * The selected columns fill row[0] to row[9] in this order, so adding or reordering a column
   * means adjusting every index below.
   */
  protected void loadEmailRuleOperationTable(AbstractFormData abstractFormData) throws ProcessingException {
    EmailRuleCodeFormData formData = (EmailRuleCodeFormData) abstractFormData;

    CoreBinds binds = new CoreBinds();
    Object[][] data = binds.applyQueryParameters(
        JPA.createSQL92Query(Object[].class,
            QL.select("emailOperationUid",
                "teamUid",
                "teamRoleUid",
                "primaryProcessId",
                "emailTemplateUid",
                "emailTypeUid",
                "forwardEmailAddress",
                "forwardEmailSubject",
                "serviceLineKey",
                "choosePersonUid")
                    .from("BsiUcEmailRuleOperation")
                    .where(QL.eq("emailRuleUid", binds.setUid(formData.getCodeUid())))
                    .orderBy("sortcode")))
        .arrayResult();

    // Each result row becomes a new operation form data appended to the table; existing table rows
    // are not cleared first.
    for (Object[] row : data) {
      AbstractFormData operationFormData = DomainRegistry.newFormData(EmailRuleOperationFormData.class);
      IEmailRuleOperationObjectFacade facade = DomainRegistry.newObjectFacade(IEmailRuleOperationObjectFacade.class, operationFormData);
      facade.setEmailRuleUid(formData.getCodeUid());
      // this is the operation uid
      facade.setOperationUid((Uid) row[0]);
      facade.setTeamUid((Uid) row[1]);
      facade.setTeamRoleUid((Uid) row[2]);
      // The stored primary process id is resolved to the process's currently active version.
      Uid processUid = SERVICES.getService(IProcessDefinitionBaseService.class).getActiveVersionByPrimaryProcessId((String) row[3]);
      ServiceLineKey servicelineKey = (ServiceLineKey) row[8];
      // The process is set only when there is no service line or when that process is mapped to
      // the service line. Otherwise the process uids stay unset, and a later store passes null to
      // getPrimaryProcessId.
      if (servicelineKey == null || SERVICES.getService(IServiceLineProcessService.class).isProcessMappedWithServiceLine(processUid, servicelineKey)) {
        facade.setProcessUids(new Uid[]{processUid});
      }
      facade.setTemplateUid((Uid) row[4]);
      facade.setTypeUid((Uid) row[5]);
      // The address and subject columns are converted with castValue rather than a plain cast.
      facade.setEmailAddress(TypeCastUtility.castValue(row[6], String.class));
      facade.setSubject(TypeCastUtility.castValue(row[7], String.class));
      facade.setServiceLineKey(servicelineKey);
      facade.setChoosePersonUid((Uid) row[9]);
      EmailRuleOperationTableRowData operationRow = formData.getEmailRuleOperationTable().addRow();
      operationRow.setEmailRuleOperationFormData(operationFormData);
    }
  }

  @Override
  public void store(AbstractFormData abstractFormData) throws ProcessingException {
    EmailRuleCodeFormData formData = (EmailRuleCodeFormData) abstractFormData;

    // store in UC table
    SERVICES.getService(ICodeBaseService.class).store(formData, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, true));
    // Unlike create, store does not create a missing rule entity, but the operation table is still
    // rewritten below.
    BsiUcEmailRule emailRule = JPA.get(BsiUcEmailRule.class, formData.getCodeUid());
    if (emailRule != null) {
      emailRule.setStopRunning(formData.getApplyNoMoreRules().getValue());
      emailRule.setConditionFormData(CoreUtility.convertToByte((Serializable) formData.getFilterConditionFormData().getValue()));
      JPA.persistOrOverwrite(emailRule);
    }
    // Insert UC EmailRuleOperation Table
    storeEmailRuleOperationTable(formData);

  }

}
