/*
 * Loads the capture plan form for one business: four SWOT tables and a red flag table. load sets
 * the business key on the form data and fills each SWOT table through loadSWOTTable. That method
 * reads the business type, turns it into role uids with getRoles, builds a union query in
 * collectSWOTTableSqlInternal and adds attribute-based branches to it. It then wraps the union in
 * an outer query that adds company and person names and a red flag colour. loadRedFlagsTable fills
 * the red flag table for the same business; every step reads the business key back from the form
 * data, so it must be set first.
 */
package com.drasavo.crm.server.core.business.captureplan;

import com.drasavo.crm.server.core.business.BsiBusiness_aliased;
import com.drasavo.crm.server.core.business.IBusinessBaseService;
import com.drasavo.crm.server.core.business.role.BsiBusinessCompany_aliased;
import com.drasavo.crm.server.core.business.role.BsiBusinessPerson_aliased;
import com.drasavo.crm.server.core.common.JPAOutline;
import com.drasavo.crm.server.core.communication.BsiCommunication_aliased;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.task.BsiTask_aliased;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.captureplan.AbstractCapturePlanTableData;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanFormData;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanFormParam;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanSwotCodeType;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanUtility;
import com.drasavo.crm.shared.core.business.role.BusinessRoleCode;
import com.drasavo.crm.shared.core.business.role.BusinessRoleCodeType;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.ql.QL.ISelectStatement;
import org.eclipse.scout.rt.persistence.TableBeanDataResultTransformer;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CapturePlanBaseService extends AbstractService implements ICapturePlanBaseService {

  /**
   * Column aliases shared by every branch of the SWOT union and by the attribute branches added in
   * loadSWOTTable. The outer query there refers to them through literal strings such as
   * "S.companyKey", so changing a value here means changing those strings as well.
   */
  protected static final String COL_COMPANY_KEY = "companyKey";
  protected static final String COL_PERSON_KEY = "personKey";
  protected static final String COL_ROLE_UID = "roleUid";
  protected static final String COL_CATEGORY_UID = "categoryUid";
  protected static final String COL_INFLUENCE_UID = "influenceUid";
  protected static final String COL_RATING_UID = "ratingUid";
  protected static final String COL_ATTRIBUTE_UID = "attributeUid";
  protected static final String COL_VALUE_UID = "valueUid";

  /**
   * The business key is copied first because loadSWOTTable and loadRedFlagsTable both read it back
   * from the form data. The cast accepts only CapturePlanFormData; any other AbstractFormData
   * subtype fails with a ClassCastException.
   */
  @Override
  public void load(CapturePlanFormParam param, AbstractFormData formData0) throws ProcessingException {
    CapturePlanFormData formData = (CapturePlanFormData) formData0;
    formData.setBusinessKey(param.getBusinessKey());
    // One call per SWOT category; each call runs its own queries and fills only the table its uid
    // selects.
    loadSWOTTable(formData, CapturePlanSwotCodeType.StrengthsCode.UID);
    loadSWOTTable(formData, CapturePlanSwotCodeType.WeaknessesCode.UID);
    loadSWOTTable(formData, CapturePlanSwotCodeType.OpportunitiesCode.UID);
    loadSWOTTable(formData, CapturePlanSwotCodeType.ThreatsCode.UID);
    // Red flags are loaded separately from the SWOT tables; the SWOT rows work out their red flag
    // colour inside their own SQL.
    loadRedFlagsTable(formData);
  }

  /**
   * Fills the SWOT table chosen by swotUid with one row per matching evaluation, person, company,
   * role or attribute rule, and then writes a descriptive text into every row.
   */
  @SuppressWarnings("unchecked")
  protected void loadSWOTTable(AbstractFormData formData0, Uid swotUid) throws ProcessingException {
    CapturePlanFormData formData = (CapturePlanFormData) formData0;
    BsiUcCapturePlanBusiness_aliased ucSsSwotBusiness = new BsiUcCapturePlanBusiness_aliased("S");
    BsiCapturePlanRedFlag_aliased ssRedFlag = new BsiCapturePlanRedFlag_aliased("ssRedFlag");
    BsiPerson_aliased person = new BsiPerson_aliased("person");
    BsiCompany_aliased company = new BsiCompany_aliased("company");
    AbstractCapturePlanTableData table;
    if (CapturePlanSwotCodeType.StrengthsCode.UID.equals(swotUid)) {
      table = formData.getStrengthTable();
    }
    else if (CapturePlanSwotCodeType.WeaknessesCode.UID.equals(swotUid)) {
      table = formData.getWeaknessTable();
    }
    else if (CapturePlanSwotCodeType.OpportunitiesCode.UID.equals(swotUid)) {
      table = formData.getOpportunityTable();
    }
    else if (CapturePlanSwotCodeType.ThreatsCode.UID.equals(swotUid)) {
      table = formData.getThreatTable();
    }
    else {
      // Any uid other than the four SWOT codes leaves the form untouched and runs no query.
      return;
    }

    BusinessKey businessKey = formData.getBusinessKey();

    BsiBusiness_aliased b = new BsiBusiness_aliased("b");
    CoreBinds binds = new CoreBinds();
    // The business type is needed twice: getRoles turns it into the allowed role uids, and the
    // attribute constraint below receives it to test the business. This lookup uses its own binds
    // object, which is dropped afterwards.
    Uid type = binds.applyQueryParameters(JPA.createSQL92Query(Uid.class,
        QL.select(b.typeUid).from(b.TABLE).where(QL.eq(b.key, binds.setBusinessKey(businessKey))))).uniqueResult();

    // Only role codes that imply this business type take part in the person and company branches,
    // through their IN filters on role uid.
    Uid[] roles = getRoles(type);

    // A fresh binds object collects every parameter of the union and of the attribute branches.
    // The final query is run with this same object, so building the statement and executing it
    // must share it.
    binds = new CoreBinds();
    ISelectStatement statement = collectSWOTTableSqlInternal(binds, businessKey, swotUid, roles);

    BsiUcCapturePlanBusiness_aliased cpsb = new BsiUcCapturePlanBusiness_aliased("cpsb");
    // Each attribute rule stored for this SWOT category (a rule row with an attribute uid) may add
    // one more branch to the union.
    for (BsiUcCapturePlanBusiness swot : binds.applyQueryParameters(JPA.createSQL92Query(
        BsiUcCapturePlanBusiness.class,
        QL.select(cpsb.ALIAS).from(cpsb.TABLE).where(QL.eq(cpsb.swotUid, binds.setUid(swotUid)), QL.isNotNull(cpsb.attributeUid)))).list()) {
      Uid attributeUid = swot.getAttributeUid();
      AttributeValueKey attributeValueKey = swot.getAttributeValueKey();

      // The business service builds the condition that tests whether the business has this
      // attribute value. When it returns null, the rule is skipped entirely rather than matching
      // without a condition.
      ICondition hasSwotCondition = SERVICES.getService(IBusinessBaseService.class).createHasSWOTAttributeSqlConstraint(binds, attributeUid, attributeValueKey, type, businessKey);
      if (hasSwotCondition != null) {
        // The attribute branch fills only the attribute and value columns and leaves the others
        // null, which keeps the eight-column layout of the other branches.
        statement.unionSelect(
            QL.as(QL.NULL_KEY, COL_COMPANY_KEY),
            QL.as(QL.NULL_KEY, COL_PERSON_KEY),
            QL.as(QL.NULL_KEY, COL_ROLE_UID),
            QL.as(QL.NULL_KEY, COL_CATEGORY_UID),
            QL.as(QL.NULL_KEY, COL_INFLUENCE_UID),
            QL.as(QL.NULL_KEY, COL_RATING_UID),
            QL.as(ucSsSwotBusiness.attributeUid, COL_ATTRIBUTE_UID),
            QL.as(ucSsSwotBusiness.attributeValueKey, COL_VALUE_UID))
            .from(ucSsSwotBusiness.TABLE)
            .where(
                QL.eq(ucSsSwotBusiness.swotUid, binds.setUid(swotUid)),
                QL.eq(ucSsSwotBusiness.attributeUid, binds.setUid(attributeUid)),
                QL.eq(ucSsSwotBusiness.attributeValueKey, binds.setAttributeValueKey(attributeValueKey)),
                hasSwotCondition);
      }
    }

    // Wraps the union as derived table S. Left outer joins add company display name and person
    // last name, so rows without a company or person stay in the result, and applyMaxRowCount caps
    // the row count. The correlated subquery looks for red flags of this business and SWOT
    // category that match the row on all eight columns. An open flag (no evtEnd) yields 'FF3700'
    // and a completed one '78A8CC'. MAX returns 'FF3700' whenever at least one match is open,
    // because 'F' sorts after '7'. With no matching flag the colour is null.
    Object[][] data = JPAOutline.applyMaxRowCount(binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select(
            "S.companyKey",
            company.displayName,
            "S.personKey",
            person.lastName,
            "S.roleUid",
            "S.categoryUid",
            "S.influenceUid",
            "S.ratingUid",
            "S.attributeUid",
            "S.valueUid",

            // foreground color: open red flag vs. completed red flag
            QL.select(
                QL.max(QL.caseWhen().when(QL.isNull(ssRedFlag.evtEnd), "'FF3700'").otherwise("'78A8CC'"))).from(ssRedFlag.TABLE).where(
                    QL.eq(ssRedFlag.businessKey, binds.setBusinessKey(businessKey)),
                    QL.eq("S.companyKey", ssRedFlag.companyKey),
                    QL.eq("S.personKey", ssRedFlag.personKey),
                    QL.eq("S.roleUid", ssRedFlag.roleUid),
                    QL.eq("S.categoryUid", ssRedFlag.categoryUid),
                    QL.eq("S.influenceUid", ssRedFlag.influenceUid),
                    QL.eq("S.ratingUid", ssRedFlag.ratingUid),
                    QL.eq("S.attributeUid", ssRedFlag.attributeUid),
                    QL.eq("S.valueUid", ssRedFlag.attributeValueKey),
                    QL.eq(ssRedFlag.swotUid, binds.setUid(swotUid))))
            .from(QL.as(statement, "S"))
            .leftOuterJoin(person.TABLE, QL.eq(person.key, "S.personKey"))
            .leftOuterJoin(company.TABLE, QL.eq(company.key, "S.companyKey"))))).arrayResult();

    // Element indexes follow the select list: 0 company key, 1 company name, 2 person key, 3
    // person name, 4 to 9 the six uid and key columns, 10 the foreground colour. Adding or moving
    // a selected column means shifting these casts.
    for (Object[] element : data) {
      AbstractCapturePlanTableData.AbstractCapturePlanTableRowData row = table.addRow();
      row.setCompanyKey((CompanyKey) element[0]);
      row.setCompanyName((String) element[1]);
      row.setPersonKey((PersonKey) element[2]);
      row.setPersonName((String) element[3]);
      row.setRoleUid((Uid) element[4]);
      row.setCategoryUid((Uid) element[5]);
      row.setInfluenceUid((Uid) element[6]);
      row.setRatingUid((Uid) element[7]);
      row.setAttributeUid((Uid) element[8]);
      row.setAttributeValueKey((AttributeValueKey) element[9]);
      row.setForeground((String) element[10]);
    }

    // Texts are set in a second pass over every row the table holds, so rows already present
    // before this call also get their text rebuilt.
    for (AbstractCapturePlanTableData.AbstractCapturePlanTableRowData row : table.getRows()) {
      row.setText(CapturePlanUtility.verboseSWOT(
          row.getCompanyName(),
          row.getPersonName(),
          row.getRoleUid(),
          row.getCategoryUid(),
          row.getInfluenceUid(),
          row.getRatingUid(),
          row.getAttributeUid(),
          row.getAttributeValueKey()));
    }
  }

  /**
   * Builds the base union of SWOT rows for one business and category and registers every parameter
   * in binds, so the statement only works when run with those binds. It has seven branches:
   * evaluations; persons with an influence record; persons without one; roles held by nobody;
   * companies with a category record; companies without one; and roles held by neither a person
   * nor a company. roles restricts every branch except the first.
   */
  protected ISelectStatement collectSWOTTableSqlInternal(CoreBinds binds, BusinessKey businessKey, Uid swotUid, Uid[] roles) {
    BsiCapturePlanEvaluation_aliased evaluation = new BsiCapturePlanEvaluation_aliased("ssBusinessEvaluation");
    // businessPerson drives the person branches: a row is emitted when a rule of this SWOT
    // category matches a role the person holds in this business.
    BsiBusinessPerson_aliased businessPerson = new BsiBusinessPerson_aliased("businessPerson1");
    // businessPerson2 is a second alias of the same table. It is used only in the role-only person
    // branch, for a not-exists check identical to the one on businessPerson.
    BsiBusinessPerson_aliased businessPerson2 = new BsiBusinessPerson_aliased("businessPerson3b");
    // influence links a person to an influence and rating in this business. The first person
    // branch requires such a record and matches the rule on both values. The second requires its
    // absence and only matches rules whose influence uid is "108107" and whose rating equals the
    // null key.
    BsiCapturePlanInfluence_aliased influence = new BsiCapturePlanInfluence_aliased("ssBusinessInfluence");
    // swotPerson holds the person rules. The role-only branch emits just the role for rules whose
    // influence and rating equal the null key, and only when no person in the business holds that
    // role.
    BsiUcCapturePlanPerson_aliased swotPerson = new BsiUcCapturePlanPerson_aliased("ucSsSwotPerson");
    // swotCompany holds the company rules. The last branch emits just the role for rules whose
    // category and rating equal the null key, when neither a person nor a company of the business
    // holds that role.
    BsiUcCapturePlanCompany_aliased swotCompany = new BsiUcCapturePlanCompany_aliased("ucSsSwotCompany");
    // businessCompany drives the company branches. The first requires a category record for that
    // company and matches the rule on role, category and rating.
    BsiBusinessCompany_aliased businessCompany = new BsiBusinessCompany_aliased("businessCompany");
    // category links a company of the business to a category and rating. The second company branch
    // takes rules whose rating equals the null key and whose category passes QL.gt against it, and
    // only when the business has no category record with that category uid.
    BsiCapturePlanCategory_aliased category = new BsiCapturePlanCategory_aliased("ssBusinessCategory");

    // The first branch fixes the column types of the union: each null column here is cast to the
    // type named in the cast, while later branches use untyped nulls. It returns the evaluation
    // entries of the business for this SWOT category, with only category and rating filled.
    return QL
        .select(
            QL.as(QL.cast(QL.NULL_KEY, CompanyKey.class.getSimpleName()), COL_COMPANY_KEY),
            QL.as(QL.cast(QL.NULL_KEY, PersonKey.class.getSimpleName()), COL_PERSON_KEY),
            QL.as(QL.cast(QL.NULL_KEY, "Uid_71098"), COL_ROLE_UID),
            QL.as(evaluation.categoryUid, COL_CATEGORY_UID),
            QL.as(QL.cast(QL.NULL_KEY, "Uid_336792"), COL_INFLUENCE_UID),
            QL.as(evaluation.ratingUid, COL_RATING_UID),
            QL.as(QL.cast(QL.NULL_KEY, "Uid_0"), COL_ATTRIBUTE_UID),
            QL.as(QL.cast(QL.NULL_KEY, AttributeValueKey.class.getSimpleName()), COL_VALUE_UID))
        .from(evaluation.TABLE)
        .where(
            QL.eq(evaluation.businessKey, binds.setBusinessKey(businessKey)),
            QL.eq(evaluation.swotUid, binds.setUid(swotUid)))

        // Personen
        .unionSelect(
            QL.as(QL.NULL_KEY, COL_COMPANY_KEY),
            QL.as(businessPerson.personKey, COL_PERSON_KEY),
            QL.as(swotPerson.roleUid, COL_ROLE_UID),
            QL.as(QL.NULL_KEY, COL_CATEGORY_UID),
            QL.as(swotPerson.influenceUid, COL_INFLUENCE_UID),
            QL.as(swotPerson.ratingUid, COL_RATING_UID),
            QL.as(QL.NULL_KEY, COL_ATTRIBUTE_UID),
            QL.as(QL.NULL_KEY, COL_VALUE_UID))
        .from(businessPerson.TABLE)
        .join(influence.TABLE,
            QL.eq(influence.businessKey, businessPerson.businessKey),
            QL.eq(influence.personKey, businessPerson.personKey))
        .join(swotPerson.TABLE,
            QL.eq(swotPerson.roleUid, businessPerson.roleUid),
            QL.eq(swotPerson.influenceUid, influence.influenceUid),
            QL.eq(swotPerson.ratingUid, influence.ratingUid))
        .where(
            QL.in(swotPerson.roleUid, binds.setList(roles)),
            QL.eq(businessPerson.businessKey, binds.setBusinessKey(businessKey)),
            QL.eq(swotPerson.swotUid, binds.setUid(swotUid)))

        .unionSelect(
            QL.as(QL.NULL_KEY, COL_COMPANY_KEY),
            QL.as(businessPerson.personKey, COL_PERSON_KEY),
            QL.as(swotPerson.roleUid, COL_ROLE_UID),
            QL.as(QL.NULL_KEY, COL_CATEGORY_UID),
            QL.as(QL.NULL_KEY, COL_INFLUENCE_UID),
            QL.as(QL.NULL_KEY, COL_RATING_UID),
            QL.as(QL.NULL_KEY, COL_ATTRIBUTE_UID),
            QL.as(QL.NULL_KEY, COL_VALUE_UID))
        .from(businessPerson.TABLE)
        .join(swotPerson.TABLE,
            QL.eq(swotPerson.roleUid, businessPerson.roleUid))
        .where(
            QL.eq(swotPerson.swotUid, binds.setUid(swotUid)),
            QL.in(swotPerson.roleUid, binds.setList(roles)),
            QL.eq(businessPerson.businessKey, binds.setBusinessKey(businessKey)),
            QL.eq(swotPerson.influenceUid, "108107"),
            QL.eq(swotPerson.ratingUid, QL.NULL_KEY),
            QL.notExistsInTable(influence.TABLE)
                .where(
                    QL.eq(businessPerson.businessKey, influence.businessKey),
                    QL.eq(businessPerson.personKey, influence.personKey)))

        .unionSelect(
            QL.as(QL.NULL_KEY, COL_COMPANY_KEY),
            QL.as(QL.NULL_KEY, COL_PERSON_KEY),
            QL.as(swotPerson.roleUid, COL_ROLE_UID),
            QL.as(QL.NULL_KEY, COL_CATEGORY_UID),
            QL.as(QL.NULL_KEY, COL_INFLUENCE_UID),
            QL.as(QL.NULL_KEY, COL_RATING_UID),
            QL.as(QL.NULL_KEY, COL_ATTRIBUTE_UID),
            QL.as(QL.NULL_KEY, COL_VALUE_UID))
        .from(swotPerson.TABLE)
        .where(
            QL.eq(swotPerson.swotUid, binds.setUid(swotUid)),
            QL.in(swotPerson.roleUid, binds.setList(roles)),
            QL.eq(swotPerson.influenceUid, QL.NULL_KEY),
            QL.eq(swotPerson.ratingUid, QL.NULL_KEY),
            QL.notExistsInTable(businessPerson.TABLE)
                .where(
                    QL.eq(businessPerson.businessKey, binds.setBusinessKey(businessKey)),
                    QL.eq(businessPerson.roleUid, swotPerson.roleUid)),
            QL.notExistsInTable(businessPerson2.TABLE)
                .where(
                    QL.eq(businessPerson2.businessKey, binds.setBusinessKey(businessKey)),
                    QL.eq(businessPerson2.roleUid, swotPerson.roleUid)))

        // Unternehmen
        .unionSelect(
            QL.as(businessCompany.companyKey, COL_COMPANY_KEY),
            QL.as(QL.NULL_KEY, COL_PERSON_KEY),
            QL.as(swotCompany.roleUid, COL_ROLE_UID),
            QL.as(swotCompany.categoryUid, COL_CATEGORY_UID),
            QL.as(QL.NULL_KEY, COL_INFLUENCE_UID),
            QL.as(swotCompany.ratingUid, COL_RATING_UID),
            QL.as(QL.NULL_KEY, COL_ATTRIBUTE_UID),
            QL.as(QL.NULL_KEY, COL_VALUE_UID))
        .from(businessCompany.TABLE)
        .join(category.TABLE,
            QL.eq(category.businessKey, businessCompany.businessKey),
            QL.eq(category.companyKey, businessCompany.companyKey))
        .join(swotCompany.TABLE,
            QL.eq(swotCompany.categoryUid, category.categoryUid),
            QL.eq(swotCompany.ratingUid, category.ratingUid),
            QL.eq(businessCompany.roleUid, swotCompany.roleUid))
        .where(
            QL.eq(swotCompany.swotUid, binds.setUid(swotUid)),
            QL.in(swotCompany.roleUid, binds.setList(roles)),
            QL.eq(businessCompany.businessKey, binds.setBusinessKey(businessKey)))
        .unionSelect(
            QL.as(businessCompany.companyKey, COL_COMPANY_KEY),
            QL.as(QL.NULL_KEY, COL_PERSON_KEY),
            QL.as(swotCompany.roleUid, COL_ROLE_UID),
            QL.as(swotCompany.categoryUid, COL_CATEGORY_UID),
            QL.as(QL.NULL_KEY, COL_INFLUENCE_UID),
            QL.as(QL.NULL_KEY, COL_RATING_UID),
            QL.as(QL.NULL_KEY, COL_ATTRIBUTE_UID),
            QL.as(QL.NULL_KEY, COL_VALUE_UID))
        .from(businessCompany.TABLE)
        .join(swotCompany.TABLE,
            QL.eq(businessCompany.roleUid, swotCompany.roleUid))
        .where(
            QL.eq(swotCompany.swotUid, binds.setUid(swotUid)),
            QL.in(swotCompany.roleUid, binds.setList(roles)),
            QL.eq(businessCompany.businessKey, binds.setBusinessKey(businessKey)),
            QL.gt(swotCompany.categoryUid, QL.NULL_KEY),
            QL.eq(swotCompany.ratingUid, QL.NULL_KEY),
            QL.notExistsInTable(category.TABLE)
                .where(
                    QL.eq(category.businessKey, binds.setBusinessKey(businessKey)),
                    QL.eq(category.categoryUid, swotCompany.categoryUid)))
        .unionSelect(
            QL.as(QL.NULL_KEY, COL_COMPANY_KEY),
            QL.as(QL.NULL_KEY, COL_PERSON_KEY),
            QL.as(swotCompany.roleUid, COL_ROLE_UID),
            QL.as(QL.NULL_KEY, COL_CATEGORY_UID),
            QL.as(QL.NULL_KEY, COL_INFLUENCE_UID),
            QL.as(QL.NULL_KEY, COL_RATING_UID),
            QL.as(QL.NULL_KEY, COL_ATTRIBUTE_UID),
            QL.as(QL.NULL_KEY, COL_VALUE_UID))
        .from(swotCompany.TABLE)
        .where(
            QL.eq(swotCompany.swotUid, binds.setUid(swotUid)),
            QL.in(swotCompany.roleUid, binds.setList(roles)),
            QL.eq(swotCompany.categoryUid, QL.NULL_KEY),
            QL.eq(swotCompany.ratingUid, QL.NULL_KEY),
            QL.notExistsInTable(businessPerson.TABLE)
                .where(
                    QL.eq(businessPerson.businessKey, binds.setBusinessKey(businessKey)),
                    QL.eq(businessPerson.roleUid, swotCompany.roleUid)),
            QL.notExistsInTable(businessCompany.TABLE)
                .where(
                    QL.eq(businessCompany.businessKey, binds.setBusinessKey(businessKey)),
                    QL.eq(businessCompany.roleUid, swotCompany.roleUid)));
  }

  /**
   * Collects the ids of every business role code whose implies check accepts the given type, in
   * the order getCodes returns them.
   */
  protected Uid[] getRoles(Uid type) throws ProcessingException {
    ArrayList<Uid> l = new ArrayList<>();
    for (BusinessRoleCode roleCode : CODES.getCodeType(BusinessRoleCodeType.class).getCodes()) {
      if (roleCode.implies(type)) {
        l.add(roleCode.getId());
      }
    }
    // With no implying role code, the result is an empty array.
    return l.toArray(new Uid[l.size()]);
  }

  /**
   * Fills the red flag table with every red flag of the business. Each row carries company and
   * person names from implicit left joins and the day the flag was registered. A completed value
   * is 0 while evtEnd is null and 1 once it is set. Counts of communications and tasks that
   * reference the flag's key complete the row.
   */
  protected void loadRedFlagsTable(AbstractFormData formData0) throws ProcessingException {
    CapturePlanFormData formData = (CapturePlanFormData) formData0;
    final CapturePlanFormData.RedFlagTable table = formData.getRedFlagTable();

    BsiCapturePlanRedFlag_aliased cpr = new BsiCapturePlanRedFlag_aliased("cpr");
    BsiCompany_aliased c = new BsiCompany_aliased("c");
    BsiCommunication_aliased cm = new BsiCommunication_aliased("c");
    BsiPerson_aliased p = new BsiPerson_aliased("p");
    BsiTask_aliased t = new BsiTask_aliased("t");

    CoreBinds binds = new CoreBinds();
    // The transformer writes the result rows straight into the form's red flag table, and the code
    // below reads them back from that table rather than from the returned list.
    binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select(
            QL.as(c.key, "companyKey"),
            QL.as(c.displayName, "companyName"),
            QL.as(p.key, "personKey"),
            QL.as(p.lastName, "personName"),
            QL.as(cpr.roleUid, "roleUid"),
            QL.as(cpr.categoryUid, "categoryUid"),
            QL.as(cpr.influenceUid, "influenceUid"),
            QL.as(cpr.ratingUid, "ratingUid"),
            QL.as(cpr.attributeUid, "attributeUid"),
            QL.as(cpr.attributeValueKey, "attributeValueKey"),
            QL.as(cpr.key, "redFlagKey"),
            QL.as(cpr.swotUid, "swotUid"),
            QL.as(cpr.displayName, "text"),
            QL.as(QL.dateTruncDay(cpr.evtCreate), "registered"),
            QL.as(QL.caseWhen().when(QL.isNull(cpr.evtEnd), 0L).otherwise(1L), "completed"),
            QL.as(QL.select(QL.count("1")).from(cm.TABLE).where(QL.eq(cm.redFlagKey, cpr.key)), "communication"),
            QL.as(QL.select(QL.count("1")).from(t.TABLE).where(QL.eq(t.redFlagKey, cpr.key)), "tasks"))
            .from(cpr.TABLE)
            .leftOuterJoinImplicit(cpr.joinCompany, c.ALIAS, QL.ne(c.key, QL.NULL_KEY))
            .leftOuterJoinImplicit(cpr.joinPerson, p.ALIAS, QL.ne(p.key, QL.NULL_KEY))
            .where(
                QL.eq(cpr.businessKey, binds.setBusinessKey(formData.getBusinessKey())))))
        .setResultTransformer(new TableBeanDataResultTransformer(formData.getRedFlagTable()))
        .list();

    // Arrays.asList is backed by the array, so reversing the list reverses redFlagRows itself and
    // the loop visits the rows from last to first.
    CapturePlanFormData.RedFlagTable.RedFlagTableRowData[] redFlagRows = table.getRows();
    Collections.reverse(Arrays.asList(redFlagRows));
    for (CapturePlanFormData.RedFlagTable.RedFlagTableRowData row : redFlagRows) {
      // A red flag with its own display name keeps it. Only rows with a null or empty text get the
      // SWOT description built from their company, person and uid columns.
      if (StringUtility.isNullOrEmpty(row.getText())) {
        row.setText(CapturePlanUtility.verboseSWOT(
            row.getCompanyName(),
            row.getPersonName(),
            row.getRoleUid(),
            row.getCategoryUid(),
            row.getInfluenceUid(),
            row.getRatingUid(),
            row.getAttributeUid(),
            row.getAttributeValueKey()));
      }
    }
  }
}
