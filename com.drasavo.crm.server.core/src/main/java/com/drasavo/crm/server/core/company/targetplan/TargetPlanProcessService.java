/*
 * Serves a company's target plan. It handles permission-checked create, load and store of the plan
 * detail and its per-analysis remarks, competitor links, and deletion. It also builds the plan
 * page with its next-step, key-person, red-flag and analysis tables, plus calendar tasks and
 * appointments. Each public entry point first checks a create, read, update or delete permission
 * and throws a VetoException when refused. It then either delegates to ITargetPlanBaseService or
 * queries through JPA with QL-built statements, whose parameters collect in a CoreBinds and are
 * applied to the query once it is complete. loadPage fills a TargetPlanFormData by calling the
 * protected loaders in a fixed order, and the calendar methods read the target and company keys
 * from such form data.
 */
package com.drasavo.crm.server.core.company.targetplan;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.communication.BsiCommunication;
import com.drasavo.crm.server.core.communication.BsiCommunication_aliased;
import com.drasavo.crm.server.core.company.BsiCompanyList_aliased;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.company.ICompanyServerDomain;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.configuration.code.CodeBuilderParts;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.CoreResults;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.ycolumn.YColumnUtility;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.task.BsiTask;
import com.drasavo.crm.server.core.task.BsiTask_aliased;
import com.drasavo.crm.shared.core.Colors;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.communication.CommunicationStatusCodeType;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.targetplan.CreateTargetPlanPermission;
import com.drasavo.crm.shared.core.company.targetplan.DeleteTargetPlanPermission;
import com.drasavo.crm.shared.core.company.targetplan.ITargetPlanDetailObjectFacade;
import com.drasavo.crm.shared.core.company.targetplan.ITargetPlanProcessService;
import com.drasavo.crm.shared.core.company.targetplan.ReadTargetPlanPermission;
import com.drasavo.crm.shared.core.company.targetplan.TargetAnalysisFormData;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanAnalysisKey;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanCompanyAttributeCodeType;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanCompetitorKey;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanDetailFormData;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanDetailFormParam;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanFormData;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanFormParam;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanKey;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanUtility;
import com.drasavo.crm.shared.core.company.targetplan.UpdateTargetPlanPermission;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeFieldTypeCodeType;
import com.drasavo.crm.shared.core.configuration.attribute.IAttributeCode;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.calendar.CalendarAppointment;
import org.eclipse.scout.rt.shared.services.common.calendar.CalendarTask;
import org.eclipse.scout.rt.shared.services.common.calendar.ICalendarItem;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class TargetPlanProcessService extends AbstractService implements ITargetPlanProcessService, Colors {

  /**
   * Column aliases shared by every part of the next-steps union, so each select names its three
   * output columns the same way and in the same order: attribute, role, analysis.
   */
  protected static final String ATTRIBUTE_UID_ALIAS = "ATTRIBUTE_UID";
  protected static final String ROLE_UID_ALIAS = "ROLE_UID";
  protected static final String ANALYSIS_UID_ALIAS = "ANALYSIS_UID";

  /**
   * Only checks create permission for the given company and returns empty form data carrying that
   * company key; nothing is written here.
   */
  @Override
  public AbstractFormData prepareCreate(TargetPlanFormParam param) throws ProcessingException {
    if (!CoreAccess.check(new CreateTargetPlanPermission(param.getCompanyKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }
    TargetPlanFormData formData = DomainRegistry.newFormData(TargetPlanFormData.class);
    formData.setCompanyKey(param.getCompanyKey());
    return formData;
  }

  /**
   * Create permission is checked against the company key in the incoming data, and the base
   * service does the persisting. The returned detail form data is a new instance whose only
   * content set here is the target key, read from the input after the base service has run.
   */
  @Override
  public AbstractFormData create(AbstractFormData formData0) throws ProcessingException {
    TargetPlanDetailFormData formData = (TargetPlanDetailFormData) formData0;
    if (!CoreAccess.check(new CreateTargetPlanPermission(formData.getCompanyKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }
    SERVICES.getService(ITargetPlanBaseService.class).create(formData);
    // The facade wraps the new form data, so setting the key through it fills the returned object.
    AbstractFormData returnFormData = DomainRegistry.newFormData(TargetPlanDetailFormData.class);
    ITargetPlanDetailObjectFacade facade = DomainRegistry.newObjectFacade(ITargetPlanDetailObjectFacade.class, returnFormData);
    facade.setTargetPlanKey(formData.getTargetKey());
    return returnFormData;
  }

  /**
   * The facade sets the key on the new form data before the base service loads into that same
   * object, so the service works on data that already identifies the plan.
   */
  @Override
  public AbstractFormData loadDetail(TargetPlanDetailFormParam param) throws ProcessingException {
    if (!CoreAccess.check(new ReadTargetPlanPermission(param.getTargetPlanKey()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }

    AbstractFormData formData = DomainRegistry.newFormData(TargetPlanDetailFormData.class);
    ITargetPlanDetailObjectFacade facade = DomainRegistry.newObjectFacade(ITargetPlanDetailObjectFacade.class, formData);
    facade.setTargetPlanKey(param.getTargetPlanKey());
    SERVICES.getService(ITargetPlanBaseService.class).loadDetail(param, formData);

    return formData;
  }

  /**
   * Update permission is tied to the target key of the submitted data; the storing itself is left
   * to the base service.
   */
  @Override
  public void storeDetail(AbstractFormData formData0) throws ProcessingException {
    TargetPlanDetailFormData formData = (TargetPlanDetailFormData) formData0;
    if (!CoreAccess.check(new UpdateTargetPlanPermission(formData.getTargetKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    SERVICES.getService(ITargetPlanBaseService.class).storeDetail(formData);
  }

  /**
   * Links a competitor company to a plan after an update check on the plan. The two keys form one
   * composite key, so a second call with the same pair is vetoed with DataAlreadyExists instead of
   * being overwritten.
   */
  @Override
  public void createCompetitor(TargetPlanKey targetKey, CompanyKey companyKey) throws ProcessingException {
    if (!CoreAccess.check(new UpdateTargetPlanPermission(targetKey))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    TargetPlanCompetitorKey tpTargetCompetitorKey = TargetPlanCompetitorKey.createEx(targetKey, companyKey);
    BsiTargetPlanCompetitor tpTargetCompetitor = JPA.get(BsiTargetPlanCompetitor.class, tpTargetCompetitorKey);
    if (tpTargetCompetitor != null) {
      throw new VetoException(TEXTS.get("DataAlreadyExists"));
    }
    // A fresh entity carrying only the composite key is enough to record the link.
    tpTargetCompetitor = ServerDomainRegistry.newJPAEntity(BsiTargetPlanCompetitor.class);
    tpTargetCompetitor.setCompositeKey(tpTargetCompetitorKey);
    JPA.persistOrOverwrite(tpTargetCompetitor);
  }

  /**
   * Deletes by composite key after the update check, with no existence check of its own; the
   * outcome for an absent link is whatever JPA.delete does with it.
   */
  @Override
  public void removeCompetitor(TargetPlanKey targetKey, CompanyKey companyKey) throws ProcessingException {
    if (!CoreAccess.check(new UpdateTargetPlanPermission(targetKey))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    JPA.delete(BsiTargetPlanCompetitor.class, TargetPlanCompetitorKey.createEx(targetKey, companyKey));
  }

  /**
   * The remark is filled only when an analysis row exists for the pair of target key and selected
   * analysis. Otherwise the remark field keeps the value it came in with, and the same form data
   * object is returned.
   */
  @Override
  public AbstractFormData loadAnalysis(AbstractFormData formData0) throws ProcessingException {
    TargetAnalysisFormData formData = (TargetAnalysisFormData) formData0;
    if (!CoreAccess.check(new ReadTargetPlanPermission(formData.getTargetKey()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }

    BsiTargetPlanAnalysis tpTargetAnalysis = JPA.get(BsiTargetPlanAnalysis.class, TargetPlanAnalysisKey.createEx(formData.getTargetKey(), formData.getAnalysis().getValue()));
    if (tpTargetAnalysis != null) {
      formData.getRemark().setValue(tpTargetAnalysis.getTextLob());
    }

    return formData;
  }

  /**
   * A remark that is null or only whitespace, such as "  " whose trimmed length is 0, removes the
   * stored analysis for this target and analysis if one exists. Any other remark is written with
   * persistOrOverwrite, which inserts it the first time and replaces the text afterwards. The form
   * data is returned as received.
   */
  @Override
  public AbstractFormData storeAnalysis(AbstractFormData formData0) throws ProcessingException {
    TargetAnalysisFormData formData = (TargetAnalysisFormData) formData0;
    if (!CoreAccess.check(new UpdateTargetPlanPermission(formData.getTargetKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    if (formData.getRemark().getValue() != null && formData.getRemark().getValue().trim().length() != 0) {
      BsiTargetPlanAnalysis ta = ServerDomainRegistry.newJPAEntity(BsiTargetPlanAnalysis.class);
      ta.setCompositeKey(TargetPlanAnalysisKey.createEx(formData.getTargetKey(), formData.getAnalysis().getValue()));
      ta.setTextLob(formData.getRemark().getValue());
      JPA.persistOrOverwrite(ta);
    }
    else {
      BsiTargetPlanAnalysis tpTargetAnalysis = JPA.get(BsiTargetPlanAnalysis.class, TargetPlanAnalysisKey.createEx(formData.getTargetKey(), formData.getAnalysis().getValue()));
      if (tpTargetAnalysis != null) {
        JPA.delete(tpTargetAnalysis);
      }
    }

    return formData;
  }

  @Override
  public int remove(TargetPlanKey[] targetKeys) throws ProcessingException {
    // Null or empty input returns 0 before any permission check.
    if (targetKeys == null || targetKeys.length == 0) {
      return 0;
    }

    // A single key is checked against that specific plan, while two or more keys only need the
    // class-level delete permission in the session partition. The returned count is whatever the
    // base service reports.
    if (targetKeys.length == 1) {
      if (!CoreAccess.check(new DeleteTargetPlanPermission(targetKeys[0]))) {
        throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
      }
    }
    else {
      if (!CoreAccess.quickCheck(DeleteTargetPlanPermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
      }
    }

    return SERVICES.getService(ITargetPlanBaseService.class).remove(targetKeys);
  }

  /**
   * Requires the target key on the form data and an existing plan row for it. loadPage runs this
   * first because the appointment-frequency part of the next-steps query binds the company key.
   */
  protected void loadCompanyKey(TargetPlanFormData formData) throws ProcessingException {
    BsiTargetPlan targetPlan = JPA.get(BsiTargetPlan.class, formData.getTargetKey());
    formData.setCompanyKey(targetPlan.getCompanyKey());
  }

  /**
   * Builds one union query whose rows are the plan's open next steps: active roles with no key
   * person on this plan, active analyses with no stored text, and one part per configured
   * attribute. The first select compares 1 with 0, so it never returns rows and only fixes the
   * three output columns that every later union part must match. All parts register their
   * parameters in the same binds.
   */
  protected void loadNextStepsTable(TargetPlanFormData formData) throws ProcessingException {
    // aliases
    BsiTargetPlanAnalysis_aliased targetPlanAnalysis = new BsiTargetPlanAnalysis_aliased("ta");
    // The next-step table is aliased twice: ns1 serves the empty shape select and the role part,
    // ns2 the analysis part, so each correlated subquery refers to its own outer row.
    BsiTargetPlanPerson_aliased targetPlanPerson = new BsiTargetPlanPerson_aliased("tp");
    BsiUcTargetPlanNextStep_aliased targetPlanNextStep1 = new BsiUcTargetPlanNextStep_aliased("ns1");
    BsiUcTargetPlanNextStep_aliased targetPlanNextStep2 = new BsiUcTargetPlanNextStep_aliased("ns2");

    // context
    Uid sessionPartitionUid = PartitionUid.get();
    // statement boiler-plate
    CoreBinds binds = new CoreBinds();
    // statement with the case of main attribute
    IContribution contrib = QL
        .select(
            QL.col(targetPlanNextStep1.attributeUid, ATTRIBUTE_UID_ALIAS),
            QL.col(targetPlanNextStep1.roleUid, ROLE_UID_ALIAS),
            QL.col(targetPlanNextStep1.analysisUid, ANALYSIS_UID_ALIAS))
        .from(targetPlanNextStep1.TABLE)
        .where(
            QL.eq(1L, 0L))
        .unionSelect(
            QL.col(QL.NULL_KEY, ATTRIBUTE_UID_ALIAS),
            QL.col(targetPlanNextStep1.roleUid, ROLE_UID_ALIAS),
            QL.col(QL.NULL_KEY, ANALYSIS_UID_ALIAS))
        .from(targetPlanNextStep1.TABLE)
        .where(QL.eq(1L, bsiutl_.ucActive(targetPlanNextStep1.roleUid, binds.setUid(sessionPartitionUid))),
            QL.notExistsInTable(targetPlanPerson.TABLE)
                .where(
                    QL.eq(targetPlanPerson.targetPlanKey, binds.setTargetPlanKey(formData.getTargetKey())),
                    QL.eq(targetPlanPerson.roleUid, targetPlanNextStep1.roleUid)))
        .unionSelect(
            QL.col(QL.NULL_KEY, ATTRIBUTE_UID_ALIAS),
            QL.col(QL.NULL_KEY, ROLE_UID_ALIAS),
            QL.col(targetPlanNextStep2.analysisUid, ANALYSIS_UID_ALIAS))
        .from(targetPlanNextStep2.TABLE)
        .where(QL.eq(1L, bsiutl_.ucActive(targetPlanNextStep2.analysisUid, binds.setUid(sessionPartitionUid))),
            QL.notExistsInTable(targetPlanAnalysis.TABLE)
                .where(
                    QL.eq(targetPlanAnalysis.targetPlanKey, binds.setTargetPlanKey(formData.getTargetKey())),
                    QL.eq(targetPlanAnalysis.analysisUid, targetPlanNextStep2.analysisUid)))
        .toContribution();
    // union statement for the case of multi attribute
    for (Uid attributeUid : JPA.createSQL92Query(Uid.class,
        QL.select("attributeUid")
            .from("BsiUcTargetPlanNextStep")
            .where(QL.ne("attributeUid", 0L))).list()) {
      // Every configured attribute other than 0 adds its own union part. All parts share contrib
      // and binds, so they must all be appended before the statement string is built and the
      // parameters applied below.
      appendNextStepsAttributeUnionStatementPart(formData, contrib, binds, attributeUid);
    }

    TargetPlanFormData.NextStepsTable t = formData.getNextStepsTable();
    // Binds are applied only once the full statement exists, because each part added its
    // parameters while being built. The three columns follow the ATTRIBUTE_UID, ROLE_UID,
    // ANALYSIS_UID order; each part fills one of them and sets the other two to NULL_KEY.
    CoreResults results = new CoreResults(
        binds.applyQueryParameters(
            JPA.createSQL92Query(Object[].class,
                contrib.toString())) // finally the hql string is created by taking the toString()
        .scroll());

    try {
      while (results.next()) {
        // One table row per result row; the matrix text below is built from whichever of the three
        // UIDs the row carries.
        TargetPlanFormData.NextStepsTable.NextStepsTableRowData row = t.addRow();
        row.setAttributeUid(results.getUid(0));
        row.setRoleUid(results.getUid(1));
        row.setAnalysisUid(results.getUid(2));
        // display matrix
        row.setText(TargetPlanUtility.verboseMatrix(row.getRoleUid(), row.getAnalysisUid(), row.getAttributeUid()));
      }
    }
    finally {
      // Closing in finally releases the scrolled result even when reading a row throws.
      results.close();
    }
  }

  /**
   * Appends a statement part to contrib, depending on the attributeUid.
   * Note that every part needs an exact amount of output fields.
   */
  protected void appendNextStepsAttributeUnionStatementPart(TargetPlanFormData formData, IContribution contrib, CoreBinds binds, Uid attributeUid) {
    // Competitor attribute: yields one row per next-step entry with this attribute while the plan
    // has no competitor linked at all.
    if (TargetPlanCompanyAttributeCodeType.CompetitorCode.UID == attributeUid) {
      BsiTargetPlanCompetitor_aliased tpCompetitor = new BsiTargetPlanCompetitor_aliased("tc");
      BsiUcTargetPlanNextStep_aliased tpNextStep = new BsiUcTargetPlanNextStep_aliased("ns");
      contrib.union().add(
          QL
              .select(
                  QL.col(tpNextStep.attributeUid, ATTRIBUTE_UID_ALIAS),
                  QL.col(QL.NULL_KEY, ROLE_UID_ALIAS),
                  QL.col(QL.NULL_KEY, ANALYSIS_UID_ALIAS))
              .from(tpNextStep.TABLE)
              .where(
                  QL.eq(tpNextStep.attributeUid, binds.setUid(TargetPlanCompanyAttributeCodeType.CompetitorCode.UID)),
                  QL.notExistsInTable(tpCompetitor.TABLE)
                      .where(
                          QL.eq(tpCompetitor.targetPlanKey, binds.setTargetPlanKey(formData.getTargetKey()))))
              .toContribution());
    }
    else if (TargetPlanCompanyAttributeCodeType.AppointmentFrequencyCode.UID == attributeUid) {  // Terminfrequenz
      // Appointment-frequency attribute: a row appears when the plan's company has no done contact
      // communication that started within the last 12 / x months. Here x is the decimal select
      // value for the plan's matrixUid, so for x = 4 the window starts at the current date plus -3
      // months. The attribute column comes from the code row with this UID.
      BsiUc_aliased ucFrequency = new BsiUc_aliased("u"); // Namen der verschiedenen Frequenzen
      BsiTargetPlan_aliased targetPlan = new BsiTargetPlan_aliased("t");
      BsiCommunication_aliased communication = new BsiCommunication_aliased("v"); // Kommunikationen

      contrib.union().add(
          QL
              .select(
                  QL.col(ucFrequency.key, ATTRIBUTE_UID_ALIAS),
                  QL.col(QL.NULL_KEY, ROLE_UID_ALIAS),
                  QL.col(QL.NULL_KEY, ANALYSIS_UID_ALIAS))
              .from(ucFrequency.TABLE)
              .where(
                  QL.eq(ucFrequency.key, binds.setUid(TargetPlanCompanyAttributeCodeType.AppointmentFrequencyCode.UID)),
                  QL.notExistsInTable(communication.TABLE)
                      .join(targetPlan.TABLE, QL.eq(targetPlan.key, binds.setTargetPlanKey(formData.getTargetKey())))
                      .where(
                          QL.eq(communication.companyKey, binds.setCompanyKey(formData.getCompanyKey())),
                          QL.eq(communication.channelUid, binds.setUid(MessageChannelCodeType.ContactCode.UID)),
                          QL.eq(communication.statusUid, binds.setUid(CommunicationStatusCodeType.DoneCode.UID)),
                          QL.ge(communication.evtStart, QL.addMonths(QL.currentDate(), QL.divideDec("-12", CodeBuilderParts.getSelectValueDecimal(targetPlan.matrixUid))))))
              .toContribution());
    }
    else {
      // Any other attribute is looked up in its code type. An unknown UID, a missing definition,
      // an empty SQL attribute name, or a group or tab box field adds no union part, so that
      // attribute never yields a next step.
      IAttributeCode c = CODES.getCodeType(TargetPlanCompanyAttributeCodeType.class).getCode(attributeUid);

      if (c != null && c.getAttributeDefinition() != null
          && !StringUtility.isNullOrEmpty(c.getAttributeDefinition().getSqlAttributeName())
          && !(AttributeFieldTypeCodeType.GroupBoxCode.UID == c.getAttributeDefinition().getFieldTypeUid())
          && !(AttributeFieldTypeCodeType.TabBoxCode.UID == c.getAttributeDefinition().getFieldTypeUid())) {
        // List-box values live in the company list table; the attribute counts as open when the
        // plan's company has no list entry for it.
        if (AttributeFieldTypeCodeType.ListboxCode.UID == c.getAttributeDefinition().getFieldTypeUid()) {
          BsiCompanyList_aliased companyList = new BsiCompanyList_aliased("pi");
          BsiTargetPlan_aliased targetPlan = new BsiTargetPlan_aliased("t");
          contrib.union().add(
              QL
                  .select(
                      QL.col(binds.setUid(attributeUid), ATTRIBUTE_UID_ALIAS),
                      QL.col(QL.NULL_KEY, ROLE_UID_ALIAS),
                      QL.col(QL.NULL_KEY, ANALYSIS_UID_ALIAS))
                  .from(targetPlan.TABLE)
                  .where(
                      QL.eq(targetPlan.key, binds.setTargetPlanKey(formData.getTargetKey())),
                      QL.notExistsInTable(companyList.TABLE)
                          .where(
                              QL.eq(companyList.itemKey, targetPlan.companyKey),
                              QL.eq(companyList.attributeUid, binds.setUid(attributeUid))))
                  .toContribution());
        }
        else {
          BsiTargetPlan_aliased targetPlan = new BsiTargetPlan_aliased("t");
          BsiCompany_aliased company = new BsiCompany_aliased("c");
          // The emptiness test depends on the field type. For smart fields and check boxes the
          // company's y column counts as unset at 0; for every other field type it counts as unset
          // when null.
          QL.ICondition yConstraint;
          if (AttributeFieldTypeCodeType.SmartfieldCode.UID == c.getAttributeDefinition().getFieldTypeUid()
              || AttributeFieldTypeCodeType.CheckboxCode.UID == c.getAttributeDefinition().getFieldTypeUid()) {
            yConstraint = QL.eq(YColumnUtility.hql(company.key, c.getAttributeDefinition()), 0L);
          }
          else {
            yConstraint = QL.isNull(YColumnUtility.hql(company.key, c.getAttributeDefinition()));
          }
          // The attribute UID is selected as a bound value so the row carries it in the first
          // column like the other parts. The implicit join reaches the plan's company, whose y
          // column the constraint tests.
          contrib.union().add(
              QL
                  .select(
                      QL.col(binds.setUid(attributeUid), ATTRIBUTE_UID_ALIAS),
                      QL.col(QL.NULL_KEY, ROLE_UID_ALIAS),
                      QL.col(QL.NULL_KEY, ANALYSIS_UID_ALIAS))
                  .from(targetPlan.TABLE)
                  .joinImplicit(targetPlan.joinCompany, company.ALIAS)
                  .where(
                      QL.eq(targetPlan.key, binds.setTargetPlanKey(formData.getTargetKey())),
                      yConstraint)
                  .toContribution());
        }
      }
    }
  }

  /**
   * Clears the table first so repeated calls do not duplicate rows. It then adds one row per
   * person entry that find returns for the target key, with null for its other two arguments.
   */
  protected void loadKeyPersonsTable(TargetPlanFormData formData) throws ProcessingException {
    TargetPlanFormData.KeyPersonTable table = formData.getKeyPersonTable();
    table.clearRows();
    List<BsiTargetPlanPerson> list = BsiTargetPlanPerson.find(formData.getTargetKey(), null, null);
    for (BsiTargetPlanPerson tp : list) {
      TargetPlanFormData.KeyPersonTable.KeyPersonTableRowData row = table.addRow();
      row.setPerson(tp.getPersonKey());
      row.setRole(tp.getRoleUid());
      row.setRating(tp.getRatingUid());
    }
  }

  /**
   * One query returns each red flag of the plan with two correlated counts: the communications and
   * the tasks whose redFlagKey points to that flag. A flag is marked completed as soon as it has
   * an end time.
   */
  protected void loadRedFlagTable(TargetPlanFormData formData) throws ProcessingException {
    TargetPlanFormData.RedFlagTable table = formData.getRedFlagTable();
    table.clearRows();
    BsiTargetPlanRedFlag_aliased tprf = new BsiTargetPlanRedFlag_aliased("tprf");
    BsiCommunication_aliased c = new BsiCommunication_aliased("c");
    BsiTask_aliased t = new BsiTask_aliased("t");
    CoreBinds binds = new CoreBinds();
    List<Object[]> tableData = binds.applyQueryParameters(
        JPA.createSQL92Query(Object[].class,
            QL
                .select(
                    tprf.ALIAS,
                    QL
                        .select(QL.count(c.key))
                        .from(c.TABLE)
                        .where(QL.eq(c.redFlagKey, tprf.key)),
                    QL
                        .select(QL.count(t.key))
                        .from(t.TABLE)
                        .where(QL.eq(t.redFlagKey, tprf.key)))
                .from(tprf.TABLE)
                .where(
                    QL.eq(tprf.targetPlanKey, binds.setTargetPlanKey(formData.getTargetKey()))))).list();
    for (Object[] rowData : tableData) {
      // The select order gives the entity at index 0, the communication count at 1 and the task
      // count at 2.
      BsiTargetPlanRedFlag tpRedFlag = (BsiTargetPlanRedFlag) rowData[0];
      Long communicationCount = TypeCastUtility.castValue(rowData[1], Long.class);
      Long taskCount = TypeCastUtility.castValue(rowData[2], Long.class);

      TargetPlanFormData.RedFlagTable.RedFlagTableRowData row = table.addRow();
      row.setRedFlagKey(tpRedFlag.getKey());
      row.setAttributeUid(tpRedFlag.getAttributeUid());
      row.setRoleUid(tpRedFlag.getRoleUid());
      row.setAnalysisUid(tpRedFlag.getAnalysisUid());
      row.setText(tpRedFlag.getDisplayName());
      row.setRegistered(tpRedFlag.getEvtCreate());
      row.setCompleted(tpRedFlag.getEvtEnd() != null);
      row.setCommunications(communicationCount);
      row.setTasks(taskCount);
    }

    // reverse the row order
    TargetPlanFormData.RedFlagTable.RedFlagTableRowData[] rows = table.getRows();
    Collections.reverse(Arrays.asList(rows));

    // Red flags without a display name get the same matrix text the next-steps table uses, built
    // from their role, analysis and attribute UIDs.
    for (TargetPlanFormData.RedFlagTable.RedFlagTableRowData row : rows) {
      if (StringUtility.isNullOrEmpty(row.getText())) {
        // display matrix
        row.setText(TargetPlanUtility.verboseMatrix(row.getRoleUid(), row.getAnalysisUid(), row.getAttributeUid()));
      }
    }
  }

  /**
   * Lists every active analysis code of the fixed code type for the session partition, left-joined
   * to this plan's stored analyses. Codes without stored text therefore still appear, with a null
   * value. The plan key sits in the join condition rather than the where clause; in the where
   * clause it would drop those unmatched codes.
   */
  protected void loadAnalysesTable(TargetPlanFormData formData) throws ProcessingException {
    // aliases
    BsiTargetPlanAnalysis_aliased tpAnalysis = new BsiTargetPlanAnalysis_aliased("a");
    BsiUc_aliased uc = new BsiUc_aliased("u");

    // statement boiler-plate
    CoreBinds binds = new CoreBinds();

    // statement
    TargetPlanFormData.AnalysesTable t = formData.getAnalysesTable();
    for (Object[] data : binds.applyQueryParameters(
        JPA.createSQL92Query(Object[].class,
            QL
                .select(uc.key, tpAnalysis.textLob)
                .from(uc.TABLE)
                .leftOuterJoin(tpAnalysis.TABLE,
                    QL.eq(uc.key, tpAnalysis.analysisUid),
                    QL.eq(tpAnalysis.targetPlanKey, binds.setTargetPlanKey(formData.getTargetKey())))
                .where(
                    QL.eq(uc.codeType, 395121L),
                    QL.eq(bsiutl_.ucActive(uc.key, binds.setUid(PartitionUid.get())), "1")))).list()) {
      // Column 0 is the code key and column 1 the stored text, which stays null when no analysis
      // was saved.
      TargetPlanFormData.AnalysesTable.AnalysesTableRowData row = t.addRow();
      row.setAnalysis((Uid) data[0]);
      row.setValue(TypeCastUtility.castValue(data[1], String.class));
    }
  }

  /**
   * After the read check, fills new form data in a fixed order. The company key comes first
   * because the next-steps query binds it; the next steps, key persons, red flags and analyses
   * follow.
   */
  @Override
  public AbstractFormData loadPage(TargetPlanKey targetKey) throws ProcessingException {
    if (!CoreAccess.check(new ReadTargetPlanPermission(targetKey))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    TargetPlanFormData formData = DomainRegistry.newFormData(TargetPlanFormData.class);
    formData.setTargetKey(targetKey);
    loadCompanyKey(formData);
    loadNextStepsTable(formData);
    loadKeyPersonsTable(formData);
    loadRedFlagTable(formData);
    loadAnalysesTable(formData);
    return formData;
  }

  /**
   * Expects form data holding both the company and target keys, as loadPage produces. It selects
   * tasks of that company or of any red flag of this plan, using the end time or, without one, the
   * planned time. That time must lie from minDate up to one day past maxDate. Subtracting a day
   * before comparing with maxDate lets a task due 23 hours after maxDate pass, since minus 24
   * hours it is one hour before maxDate.
   */
  @Override
  public ICalendarItem[] getCalendarTaskItems(AbstractFormData formData0, Date minDate, Date maxDate) throws ProcessingException {
    TargetPlanFormData formData = (TargetPlanFormData) formData0;
    // return empty array if one of the arguments is null
    if (minDate == null || maxDate == null) {
      // A missing bound returns an empty array without querying.
      return new ICalendarItem[0];
    }

    BsiTask_aliased task = new BsiTask_aliased("t");
    BsiTargetPlanRedFlag_aliased redFlag = new BsiTargetPlanRedFlag_aliased("x");
    CoreBinds binds = new CoreBinds();

    HQuery<BsiTask> query = JPA.createSQL92Query(BsiTask.class,
        QL
            .select(task.ALIAS)
            .from(task.TABLE)
            .where(
                QL.lt(QL.addDays(QL.coalesce(task.evtEnd, task.evtPlanned), -1L), binds.setDate(maxDate)),
                QL.ge(QL.coalesce(task.evtEnd, task.evtPlanned), binds.setDate(minDate)),
                QL.or(
                    QL.eq(task.companyKey, binds.setCompanyKey(formData.getCompanyKey())),
                    QL.in(task.redFlagKey,
                        QL.select(redFlag.key)
                            .from(redFlag.TABLE)
                            .where(QL.eq(redFlag.targetPlanKey, binds.setTargetPlanKey(formData.getTargetKey()))))))

    );
    // Parameters are applied after the statement is built, since binds gathered them during
    // construction.
    binds.applyQueryParameters(query);

    List<BsiTask> list = query.list();
    List<ICalendarItem> calendarItems = new ArrayList<ICalendarItem>(list.size());
    for (BsiTask crmTask : list) {
      CalendarTask calendarTask = new CalendarTask();
      calendarTask.setItemId(crmTask.getKey());
      calendarTask.setResponsible(crmTask.getResponsibleUserKey());
      // The calendar start is the planned time truncated to the day, even when selection used the
      // end time.
      calendarTask.setStart(DateUtility.truncDate(crmTask.getEvtPlanned()));
      calendarTask.setSubject(crmTask.getDisplayName());
      // adjust the color according to the finished state
      calendarTask.setColor(crmTask.getEvtEnd() == null ? "FFBEAC" : "ABD4AE");
      calendarItems.add(calendarTask);
    }

    // The array is sized from the query result, which holds exactly one item per task.
    return calendarItems.toArray(new ICalendarItem[list.size()]);
  }

  /**
   * Same null handling as the task variant. It selects communications of the plan's company or of
   * this plan's red flags that overlap the day range. A match starts before the day after maxDate
   * and ends, or starts when it has no end, on or after the start of minDate's day. So with both
   * bounds on one day, a communication running from the previous evening into that morning
   * qualifies.
   */
  @Override
  public ICalendarItem[] getCalendarCommunicationItems(AbstractFormData formData0, Date minDate, Date maxDate) throws ProcessingException {
    TargetPlanFormData formData = (TargetPlanFormData) formData0;
    // return empty array if one of the arguments is null
    if (minDate == null || maxDate == null) {
      return new ICalendarItem[0];
    }

    BsiCommunication_aliased M = new BsiCommunication_aliased("M");
    BsiCompany_aliased C = new BsiCompany_aliased("C");
    BsiPerson_aliased P = new BsiPerson_aliased("P");
    BsiTargetPlanRedFlag_aliased X = new BsiTargetPlanRedFlag_aliased("X");
    CoreBinds binds = new CoreBinds();

    List<ICalendarItem> calendarItems = new ArrayList<>();

    // The body column joins the responsible person's display name with, each on a new line, the
    // single-line company name when name1 is non-empty and the location when non-empty. The left
    // outer joins keep communications without a responsible person or company, and the where
    // clauses accept either a matching key or a null join.
    List<Object[]> list = binds.applyQueryParameters(
        JPA.createSQL92Query(Object[].class,
            QL
                .select(
                    QL.col(M.ALIAS),
                    QL.col(binds.printf("%s%s%s",
                        new CharSequence[] {P.displayName,
                                            QL.unlessEmptyString(C.name1, binds.printf("\n%s", new CharSequence[] {
                                                DomainRegistry.getDomain(ICompanyServerDomain.class).getCompanyNameSingleLined(C, binds)})),
                                            QL.unlessEmptyString(M.location, binds.printf("\n%s", new CharSequence[] {M.location}))})))
                .from(M.TABLE)
                .leftOuterJoinImplicit(M.joinResponsiblePerson, P.ALIAS, QL.ne(P.key, QL.NULL_KEY))
                .leftOuterJoinImplicit(M.joinCompany, C.ALIAS, QL.ne(C.key, QL.NULL_KEY))
                .where(
                    QL.or(QL.eq(M.responsibleUserKey, P.key), QL.isNull(P.key)),
                    QL.or(QL.eq(M.companyKey, C.key), QL.isNull(C.key)),
                    QL.lt(M.evtStart, QL.addDays(QL.dateTruncDay(binds.setDate(maxDate)), 1L)),
                    QL.ge(QL.coalesce(M.evtEnd, M.evtStart), QL.dateTruncDay(binds.setDate(minDate))),
                    QL.or(
                        QL.eq(M.companyKey, binds.setCompanyKey(formData.getCompanyKey())),
                        QL.in(M.redFlagKey,
                            QL.select(X.key)
                                .from(X.TABLE)
                                .where(QL.eq(X.targetPlanKey, binds.setTargetPlanKey(formData.getTargetKey()))))))

    )).list();

    for (Object[] row : list) {
      // Index 0 holds the communication entity and index 1 the body text, following the select
      // order.
      BsiCommunication crmCommunication = (BsiCommunication) row[0];
      String body = (String) row[1];

      CalendarAppointment appointment = new CalendarAppointment();
      appointment.setItemId(crmCommunication.getKey());
      appointment.setPerson(crmCommunication.getPersonKey());
      appointment.setStart(crmCommunication.getEvtStart());
      appointment.setEnd(crmCommunication.getEvtEnd());
      appointment.setSubject(crmCommunication.getDisplayName());
      appointment.setBody(body);
      // adjust the color according to the finished state
      appointment.setColor(crmCommunication.getStatusUid() == CommunicationStatusCodeType.DoneCode.UID ? "ABD4AE" : "FFBEAC");
      calendarItems.add(appointment);
    }

    // The result holds exactly one appointment per returned row.
    return calendarItems.toArray(new ICalendarItem[calendarItems.size()]);
  }

}
