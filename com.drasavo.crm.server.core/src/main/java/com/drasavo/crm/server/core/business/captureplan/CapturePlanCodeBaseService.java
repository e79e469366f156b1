/*
 * Loads and saves the capture-plan settings kept for one code uid: which business attributes are
 * marked missing and which attribute values are chosen, and, for each business role, a missing
 * marker plus the person influence and company category ratings. The load methods read rows of
 * BsiUcCapturePlanBusiness, BsiUcCapturePlanPerson and BsiUcCapturePlanCompany whose swotUid
 * equals the form data's code uid, and fill the form's missing fields and value tables. The store
 * methods delete every row of that swotUid and then write the form content back one row at a time
 * through the protected store helpers. loadBusiness and loadCompanyAndPerson rely on the code uid
 * that load copies from the parameter key. The helpers look up rows by a composite key that leaves
 * out the swotUid, so saving an entry can move an existing row to this code uid instead of
 * inserting a new one.
 */
package com.drasavo.crm.server.core.business.captureplan;

import static org.eclipse.scout.ql.QL.deleteFrom;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.isNotNull;
import static org.eclipse.scout.ql.QL.ne;
import static org.eclipse.scout.ql.QL.select;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.business.captureplan.BusinessCompanyCategoryCodeType;
import com.drasavo.crm.shared.core.business.captureplan.BusinessPersonInfluenceCodeType;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanBusinessAttributeCodeLookupCall;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanCodeFormData;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanCodeFormData.ValueAttributeTable.ValueAttributeTableRowData;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanCodeFormData.ValueRoleTable.ValueRoleTableRowData;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanCodeFormParam;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanCodeRoleTableFormData;
import com.drasavo.crm.shared.core.business.captureplan.UcCapturePlanBusinessKey;
import com.drasavo.crm.shared.core.business.captureplan.UcCapturePlanCompanyKey;
import com.drasavo.crm.shared.core.business.captureplan.UcCapturePlanPersonKey;
import com.drasavo.crm.shared.core.business.captureplan.facade.ICapturePlanCodeRoleTableCategoryItemFacade;
import com.drasavo.crm.shared.core.business.captureplan.facade.ICapturePlanCodeRoleTableInfluenceItemFacade;
import com.drasavo.crm.shared.core.business.captureplan.facade.ICapturePlanCodeRoleTableObjectFacade;
import com.drasavo.crm.shared.core.business.role.BusinessRoleCode;
import com.drasavo.crm.shared.core.business.role.BusinessRoleCodeType;
import com.drasavo.crm.shared.core.business.role.BusinessRoleTypeCodeType;
import com.drasavo.crm.shared.core.common.ArrayUtility;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.DomainUtility;
import com.drasavo.crm.shared.core.domain.IAttributeMappingDefinition;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.AbstractService;

public class CapturePlanCodeBaseService extends AbstractService implements ICapturePlanCodeBaseService {

  /**
   * @see com.drasavo.crm.server.core.business.captureplan.ICapturePlanCodeBaseService#load(com.drasavo.crm.shared.core.business.captureplan.CapturePlanCodeFormParam,
   *      org.eclipse.scout.rt.shared.data.form.AbstractFormData)
   */
  @Override
  public void load(CapturePlanCodeFormParam param, AbstractFormData formData) {
    // Only the code uid is set here; the tables and missing fields are filled by loadBusiness and
    // loadCompanyAndPerson, which use this uid as their swotUid filter.
    CapturePlanCodeFormData data = (CapturePlanCodeFormData) formData;
    data.setCodeUid(param.getKey());
  }

  /**
   * @see com.drasavo.crm.server.core.business.captureplan.ICapturePlanCodeBaseService#loadBusiness(org.eclipse.scout.rt.shared.data.form.AbstractFormData)
   */
  @Override
  public void loadBusiness(AbstractFormData formData) throws ProcessingException {
    CapturePlanCodeFormData data = (CapturePlanCodeFormData) formData;

    // Attributes marked missing are the rows of this swotUid whose attribute value key equals
    // QL.NULL_KEY; their attribute uids go straight into the missing-attribute field.
    BsiUcCapturePlanBusiness_aliased missingBusiness = new BsiUcCapturePlanBusiness_aliased("ssSwotBusiness");
    Uid key = data.getCodeUid();
    CoreBinds binds = new CoreBinds();
    Uid[] attrs = binds.applyQueryParameters(JPA.createSQL92Query(Uid.class, select(missingBusiness.attributeUid)
        .from(missingBusiness.TABLE)
        .where(
            eq(missingBusiness.swotUid, binds.setUid(key)),
            eq(missingBusiness.attributeValueKey, QL.NULL_KEY))))
        .arrayResult();
    data.getMissingAttribute().setValue(attrs);

    BsiUcCapturePlanBusiness_aliased business = new BsiUcCapturePlanBusiness_aliased("cpsb");
    // One table row is added per lookup row that has a mapping definition, even when no value is
    // stored, so the table lists every mappable attribute; lookup rows without a definition get no
    // table row.
    for (LookupRow attr : new CapturePlanBusinessAttributeCodeLookupCall().getDataByAll()) {
      IAttributeMappingDefinition attrdef = CapturePlanBusinessAttributeCodeLookupCall.getAttributeMappingDefinition((Uid) attr.getKey());
      if (attrdef != null) {
        // The same CoreBinds instance is reused for each query, so the binds of the previous query
        // must be cleared before new ones are set.
        binds.clear();
        // Value rows are the complement of the missing query: same swotUid and attribute, but a
        // value key different from QL.NULL_KEY.
        AttributeValueKey[] vals = binds.applyQueryParameters(JPA.createSQL92Query(AttributeValueKey.class, select(business.attributeValueKey)
            .from(business.TABLE)
            .where(
                eq(business.swotUid, binds.setUid(data.getCodeUid())),
                eq(business.attributeUid, binds.setUid((Uid) attr.getKey())),
                ne(business.attributeValueKey, QL.NULL_KEY))))
            .arrayResult();
        ValueAttributeTableRowData row = data.getValueAttributeTable().addRow();
        row.setAttribute((Uid) attr.getKey());
        // With no stored values the row's value stays unset; otherwise each stored key is turned
        // back into a domain key by the attribute's own mapping definition, and null entries stay
        // null at the same position.
        if (vals.length > 0) {
          IDomainKey[] keys = new IDomainKey[vals.length];
          for (int i = 0; i < keys.length; i++) {
            if (vals[i] != null) {
              keys[i] = attrdef.createDomainKey(vals[i]);
            }
          }
          row.setValue(keys);
        }
      }
    }
  }

  /**
   * @see com.drasavo.crm.server.core.business.captureplan.ICapturePlanCodeBaseService#storeBusiness(org.eclipse.scout.rt.shared.data.form.AbstractFormData)
   */
  @Override
  public void storeBusiness(AbstractFormData formData) throws ProcessingException {
    CapturePlanCodeFormData data = (CapturePlanCodeFormData) formData;

    CoreBinds binds = new CoreBinds();
    // Every existing row of this code uid is deleted first, so attributes or values removed in the
    // form do not remain stored; the rows below are then written from scratch.
    binds.applyQueryParameters(JPA.createSQL92Query(deleteFrom("BsiUcCapturePlanBusiness")
        .where(eq("swotUid", binds.setUid(data.getCodeUid()))))).executeUpdate();

    // Each missing attribute is stored with a null value, the form that loadBusiness reads back as
    // missing.
    if (data.getMissingAttribute().getValue() != null) {
      for (Uid attr : data.getMissingAttribute().getValue()) {
        storeSwotBusiness(data.getCodeUid(), attr, null);
      }
    }
    for (ValueAttributeTableRowData row : data.getValueAttributeTable().getRows()) {
      // Rows whose value array is null, empty or all null are skipped, so they store nothing.
      if (ArrayUtility.containsAnyNonNullElement(row.getValue())) {
        for (IDomainKey val : row.getValue()) {
          // Each chosen value is stored as its own row, turned into an AttributeValueKey from the
          // value of its root domain key; for example two values for one attribute give two rows
          // that share the attribute uid.
          storeSwotBusiness(data.getCodeUid(), row.getAttribute(), AttributeValueKey.create(DomainUtility.valueOf((IDomainRootKey) val)));
        }
      }
    }
  }

  /**
   * Find-or-create for one business row. The lookup key is built only from the attribute uid and
   * value, so at most one row exists per attribute/value pair across all code uids.
   */
  protected void storeSwotBusiness(Uid swotUid, Uid attributeUid, AttributeValueKey attributeValue) throws ProcessingException {
    UcCapturePlanBusinessKey key = UcCapturePlanBusinessKey.createEx(attributeUid, attributeValue);
    BsiUcCapturePlanBusiness jpa = JPA.get(BsiUcCapturePlanBusiness.class, key);
    if (jpa != null) {
      // If the row already carries this swotUid nothing is written; otherwise the existing row is
      // reassigned to it, so a pair stored for another code uid moves to this one.
      if (swotUid == jpa.getSwotUid()) {
        return;
      }
      jpa.setSwotUid(swotUid);
    }
    else {
      // No row exists for this key yet, so a new entity is created, given both the swotUid and the
      // composite key, and then persisted.
      jpa = ServerDomainRegistry.newJPAEntity(BsiUcCapturePlanBusiness.class);
      jpa.setSwotUid(swotUid);
      jpa.setCompositeKey(key);
      JPA.persist(jpa);
    }
  }

  /**
   * @see com.drasavo.crm.server.core.business.captureplan.ICapturePlanCodeBaseService#loadCompanyAndPerson(org.eclipse.scout.rt.shared.data.form.AbstractFormData)
   */
  @Override
  public void loadCompanyAndPerson(AbstractFormData formData) throws ProcessingException {
    CapturePlanCodeFormData data = (CapturePlanCodeFormData) formData;
    CoreBinds binds = new CoreBinds();
    // Missing roles come from both tables: company rows with a category equal to QL.NULL_KEY and
    // person rows with an influence equal to QL.NULL_KEY, merged with a union, which drops a role
    // that appears in both. Each branch sets its own code uid bind.
    List<Uid> missings = binds.applyQueryParameters(JPA.createSQL92Query(Uid.class,
        select("roleUid")
            .from("BsiUcCapturePlanCompany")
            .where(
                eq("swotUid", binds.setUid(data.getCodeUid())),
                eq("categoryUid", QL.NULL_KEY))
            .unionSelect("roleUid")
            .from("BsiUcCapturePlanPerson")
            .where(
                eq("swotUid", binds.setUid(data.getCodeUid())),
                eq("influenceUid", QL.NULL_KEY))
            .toString()))
        .list();
    data.getMissingRole().setValue(missings.toArray(new Uid[missings.size()]));
    BsiUcCapturePlanPerson_aliased personAlias = new BsiUcCapturePlanPerson_aliased("cpsp");
    BsiUcCapturePlanCompany_aliased companyAlias = new BsiUcCapturePlanCompany_aliased("cpsc");
    // Every business role code gets exactly one table row, whose value is a role-table form data
    // holding the influence and category items.
    for (BusinessRoleCode role : CODES.getCodeType(BusinessRoleCodeType.class).getCodes()) {
      ValueRoleTableRowData row = data.getValueRoleTable().addRow();
      Uid businessRoleKey = role.getId();
      row.setRole(businessRoleKey);
      // These maps group the stored rating uids of this role by influence or by category. A list
      // is created only right before its first add, so any list found in a map holds at least one
      // entry.
      Map<Uid, List<Uid>> influence2rating = new HashMap<Uid, List<Uid>>();
      Map<Uid, List<Uid>> category2rating = new HashMap<Uid, List<Uid>>();
      // isNotNull keeps the missing marker rows out of these queries; those were already read into
      // the missing-role field.
      binds.clear();
      List<BsiUcCapturePlanPerson> persons = binds.applyQueryParameters(JPA.createSQL92Query(BsiUcCapturePlanPerson.class, select(personAlias.ALIAS)
          .from(personAlias.TABLE)
          .where(
              eq(personAlias.swotUid, binds.setUid(data.getCodeUid())),
              eq(personAlias.roleUid, binds.setUid(role.getId())),
              isNotNull(personAlias.influenceUid))))
          .list();
      // A row stored as checked without a rating has a null rating uid, so it shows up as a null
      // entry in the list. For example rows (I1, A), (I1, B) and (I2, null) give {I1: [A, B], I2:
      // [null]}.
      for (BsiUcCapturePlanPerson p : persons) {
        Uid influenceUid = p.getInfluenceUid();
        List<Uid> ratingKeys = influence2rating.get(influenceUid);
        if (ratingKeys == null) {
          ratingKeys = new ArrayList<Uid>();
          influence2rating.put(influenceUid, ratingKeys);
        }
        ratingKeys.add(p.getRatingUid());
      }
      binds.clear();
      List<BsiUcCapturePlanCompany> companies = binds.applyQueryParameters(JPA.createSQL92Query(BsiUcCapturePlanCompany.class, select(companyAlias.ALIAS)
          .from(companyAlias.TABLE)
          .where(
              eq(companyAlias.swotUid, binds.setUid(data.getCodeUid())),
              eq(companyAlias.roleUid, binds.setUid(role.getId())),
              isNotNull(companyAlias.categoryUid))))
          .list();
      for (BsiUcCapturePlanCompany c : companies) {
        Uid categoryUid = c.getCategoryUid();
        List<Uid> ratingKeys = category2rating.get(categoryUid);
        if (ratingKeys == null) {
          ratingKeys = new ArrayList<Uid>();
          category2rating.put(categoryUid, ratingKeys);
        }
        ratingKeys.add(c.getRatingUid());
      }
      // The role's form data is created through DomainRegistry and edited through an object
      // facade; setting the row value links the facade's items to the table row.
      AbstractFormData rf = DomainRegistry.newFormData(CapturePlanCodeRoleTableFormData.class);
      ICapturePlanCodeRoleTableObjectFacade facade = DomainRegistry.newObjectFacade(ICapturePlanCodeRoleTableObjectFacade.class, rf);
      facade.setBusinessRoleUid(businessRoleKey);
      row.setValue(rf);
      // person
      if (CompareUtility.isOneOf(role.getValueUid(), BusinessRoleTypeCodeType.AllCode.UID, BusinessRoleTypeCodeType.PersonCode.UID, BusinessRoleTypeCodeType.UserCode.UID)) {
        // Person items are only built for roles of type All, Person or User, one item per
        // influence code; influences with stored rows get their ratings and are checked, and the
        // others stay with rating and checked unset.
        for (ICode<Uid> influence : CODES.getCodeType(BusinessPersonInfluenceCodeType.class).getCodes()) {
          ICapturePlanCodeRoleTableInfluenceItemFacade item = facade.getInfluenceItems().addItem();
          Uid influenceUid = influence.getId();
          item.setInfluence(influenceUid);
          List<Uid> ratingKeys = influence2rating.get(influenceUid);
          if (ratingKeys != null) {
            item.setRating(ratingKeys.isEmpty() ? null : ratingKeys.toArray(new Uid[ratingKeys.size()]));
            item.setChecked(ratingKeys.isEmpty() ? Boolean.FALSE : Boolean.TRUE);
          }
        }
        // One more item for the influence-and-rating-missing code is always appended after the
        // code loop; unlike the loop, it sets rating and checked explicitly (null and FALSE) when
        // nothing is stored for it.
        ICapturePlanCodeRoleTableInfluenceItemFacade item = facade.getInfluenceItems().addItem();
        Uid influenceUid = BusinessPersonInfluenceCodeType.InfluenceAndRatingMissingCode.UID;
        item.setInfluence(influenceUid);
        List<Uid> ratingKeys = influence2rating.get(influenceUid);
        item.setRating(ratingKeys == null || ratingKeys.isEmpty() ? null : ratingKeys.toArray(new Uid[ratingKeys.size()]));
        item.setChecked(ratingKeys == null || ratingKeys.isEmpty() ? Boolean.FALSE : Boolean.TRUE);
      }
      // company
      if (CompareUtility.isOneOf(role.getValueUid(), BusinessRoleTypeCodeType.AllCode.UID, BusinessRoleTypeCodeType.CompanyCode.UID)) {
        // Company items are only built for roles of type All or Company, one item per category
        // code, filled from category2rating in the same way as the influence items.
        for (ICode<Uid> category : CODES.getCodeType(BusinessCompanyCategoryCodeType.class).getCodes()) {
          ICapturePlanCodeRoleTableCategoryItemFacade item = facade.getCategoryItems().addItem();
          Uid categoryUid = category.getId();
          item.setCategory(categoryUid);
          List<Uid> ratingKeys = category2rating.get(categoryUid);
          if (ratingKeys != null) {
            item.setRating(ratingKeys.isEmpty() ? null : ratingKeys.toArray(new Uid[ratingKeys.size()]));
            item.setChecked(ratingKeys.isEmpty() ? Boolean.FALSE : Boolean.TRUE);
          }
        }
      }
    }
  }

  /**
   * @see com.drasavo.crm.server.core.business.captureplan.ICapturePlanCodeBaseService#storeCompanyAndPerson(org.eclipse.scout.rt.shared.data.form.AbstractFormData)
   */
  @Override
  public void storeCompanyAndPerson(AbstractFormData formData) throws ProcessingException {
    CapturePlanCodeFormData data = (CapturePlanCodeFormData) formData;

    CoreBinds binds = new CoreBinds();
    // The person and company rows of this code uid are deleted before anything is stored, so items
    // that were unchecked or cleared in the form are gone after the save.
    binds.applyQueryParameters(JPA.createSQL92Query(deleteFrom("BsiUcCapturePlanPerson")
        .where(eq("swotUid", binds.setUid(data.getCodeUid()))))).executeUpdate();
    // Both deletes share one CoreBinds instance, so the first bind must be cleared before the
    // second delete sets its own.
    binds.clear();
    binds.applyQueryParameters(JPA.createSQL92Query(deleteFrom("BsiUcCapturePlanCompany")
        .where(eq("swotUid", binds.setUid(data.getCodeUid()))))).executeUpdate();
    BusinessRoleCodeType brct = CODES.getCodeType(BusinessRoleCodeType.class);
    // A missing role gets a marker row with null category (or influence) and null rating in each
    // table its type allows; a role of type All gets both a company and a person marker.
    if (data.getMissingRole().getValue() != null) {
      for (Uid roleUid : data.getMissingRole().getValue()) {
        BusinessRoleCode role = brct.getCode(roleUid);
        if (CompareUtility.isOneOf(role.getValueUid(), BusinessRoleTypeCodeType.AllCode.UID, BusinessRoleTypeCodeType.CompanyCode.UID)) {
          storeSwotCompany(data.getCodeUid(), roleUid, null, null);
        }
        if (CompareUtility.isOneOf(role.getValueUid(), BusinessRoleTypeCodeType.AllCode.UID, BusinessRoleTypeCodeType.PersonCode.UID, BusinessRoleTypeCodeType.UserCode.UID)) {
          storeSwotPerson(data.getCodeUid(), roleUid, null, null);
        }
      }
    }
    // The role type again decides which item lists are written, matching the type checks used
    // while loading; rows without role form data store nothing.
    for (ValueRoleTableRowData row : data.getValueRoleTable().getRows()) {
      Uid roleUid = row.getRole();
      BusinessRoleCode role = brct.getCode(roleUid);
      AbstractFormData rf = row.getValue();
      if (rf != null) {
        ICapturePlanCodeRoleTableObjectFacade facade = DomainRegistry.newObjectFacade(ICapturePlanCodeRoleTableObjectFacade.class, rf);
        if (CompareUtility.isOneOf(role.getValueUid(), BusinessRoleTypeCodeType.AllCode.UID, BusinessRoleTypeCodeType.CompanyCode.UID)) {
          for (ICapturePlanCodeRoleTableCategoryItemFacade item : facade.getCategoryItems().getItems()) {
            Uid categoryUid = item.getCategory();
            Uid[] ratingUids = item.getRating();
            // Each selected rating becomes its own company row. A rating array holding only null,
            // as loaded from a checked-without-rating row, stores a null-rating row again, so such
            // an item survives a load and save cycle.
            if (ratingUids != null) {
              for (Uid ratingUid : ratingUids) {
                storeSwotCompany(data.getCodeUid(), roleUid, categoryUid, ratingUid);
              }
            }
            // A checked item stores an extra row with a null rating only when no rating is
            // selected.
            if (BooleanUtility.nvl(item.getChecked()) && (ratingUids == null || ratingUids.length == 0)) {
              storeSwotCompany(data.getCodeUid(), roleUid, categoryUid, null);
            }
          }
        }
        // Person items are stored like the company items above, including the extra
        // influence-and-rating-missing item added by loadCompanyAndPerson.
        if (CompareUtility.isOneOf(role.getValueUid(), BusinessRoleTypeCodeType.AllCode.UID, BusinessRoleTypeCodeType.PersonCode.UID, BusinessRoleTypeCodeType.UserCode.UID)) {
          for (ICapturePlanCodeRoleTableInfluenceItemFacade item : facade.getInfluenceItems().getItems()) {
            Uid influenceUid = item.getInfluence();
            Uid[] ratingUids = item.getRating();
            if (ratingUids != null) {
              for (Uid ratingUid : ratingUids) {
                storeSwotPerson(data.getCodeUid(), roleUid, influenceUid, ratingUid);
              }
            }
            // A checked item stores an extra row with a null rating only when no rating is
            // selected.
            if (BooleanUtility.nvl(item.getChecked()) && (ratingUids == null || ratingUids.length == 0)) {
              storeSwotPerson(data.getCodeUid(), roleUid, influenceUid, null);
            }
          }
        }
      }
    }
  }

  /**
   * Find-or-create for one company row, keyed by role, category and rating without the swotUid; an
   * existing row is left alone if it already has this swotUid, otherwise it is moved to it, and a
   * missing row is created and persisted.
   */
  protected void storeSwotCompany(Uid swotUid, Uid businessRole, Uid categoryUid, Uid ratingUid) throws ProcessingException {
    UcCapturePlanCompanyKey key = UcCapturePlanCompanyKey.createEx(businessRole, categoryUid, ratingUid);
    BsiUcCapturePlanCompany jpa = JPA.get(BsiUcCapturePlanCompany.class, key);
    if (jpa != null) {
      if (swotUid == jpa.getSwotUid()) {
        return;
      }
      jpa.setSwotUid(swotUid);
    }
    else {
      jpa = ServerDomainRegistry.newJPAEntity(BsiUcCapturePlanCompany.class);
      jpa.setSwotUid(swotUid);
      jpa.setCompositeKey(key);
      JPA.persist(jpa);
    }
  }

  /**
   * Same find-or-create rule as storeSwotCompany, with the key built from role, influence and
   * rating, so one person row exists per such triple across all code uids.
   */
  protected void storeSwotPerson(Uid swotUid, Uid businessRole, Uid influenceUid, Uid ratingUid) throws ProcessingException {
    UcCapturePlanPersonKey key = UcCapturePlanPersonKey.createEx(businessRole, influenceUid, ratingUid);
    BsiUcCapturePlanPerson jpa = JPA.get(BsiUcCapturePlanPerson.class, key);
    if (jpa != null) {
      if (swotUid == jpa.getSwotUid()) {
        return;
      }
      jpa.setSwotUid(swotUid);
    }
    else {
      jpa = ServerDomainRegistry.newJPAEntity(BsiUcCapturePlanPerson.class);
      jpa.setSwotUid(swotUid);
      jpa.setCompositeKey(key);
      JPA.persist(jpa);
    }
  }
}
