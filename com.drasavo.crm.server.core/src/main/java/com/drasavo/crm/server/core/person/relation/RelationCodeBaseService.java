/*
 * Stores and reads the settings of relation codes on the server. The generic part of a code is
 * handled by ICodeBaseService, and the relation-specific settings are kept in a BsiUcRelation row
 * whose key is the code's Uid. create and store tell the generic service not to reload the code
 * type, write the relation row, and then reload the code type themselves. The parent uid decides
 * which settings apply: a code without a parent carries only the unique-identifier flag, while a
 * child code carries the person type, the count of auto-created entries, and the autofill,
 * singleton and mandatory flags. loadRelationCodes fetches the generic code rows and the relation
 * rows separately and merges them by key.
 */
package com.drasavo.crm.server.core.person.relation;

import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.configuration.code.ICodeBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.ProcessingInstructions;
import com.drasavo.crm.shared.core.configuration.code.ICodePageService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.relation.RelationCodeFormData;
import com.drasavo.crm.shared.core.person.relation.RelationCodeFormParam;
import com.drasavo.crm.shared.core.person.relation.RelationCodeRow;
import com.drasavo.crm.shared.core.person.relation.RelationPersonTypeCodeType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class RelationCodeBaseService extends AbstractService implements IRelationCodeBaseService {

  /**
   * Lets the generic service fill the default form values, then preselects AllPersonCode so a new
   * relation code starts with all persons selected. The answer must be a RelationCodeFormData, or
   * the cast throws a ClassCastException.
   */
  @Override
  public void prepareCreate(RelationCodeFormParam input, AbstractFormData answer) throws ProcessingException {
    RelationCodeFormData formData = (RelationCodeFormData) answer;
    SERVICES.<ICodeBaseService> getService(ICodeBaseService.class).prepareCreate(input, formData);

    formData.getPersonSelection().setValue(RelationPersonTypeCodeType.AllPersonCode.UID);
  }

  @Override
  public void create(AbstractFormData input) throws ProcessingException {
    RelationCodeFormData formData = (RelationCodeFormData) input;
    // RELOAD_CODE_TYPE is false so the generic create skips its own reload. The code type is then
    // reloaded once, at the end, after the relation row has been persisted.
    SERVICES.<ICodeBaseService> getService(ICodeBaseService.class).create(formData, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, false));

    BsiUcRelation relation = ServerDomainRegistry.newJPAEntity(BsiUcRelation.class);

    // The relation row shares its key with the code, and the key is read from the form after the
    // generic create has run.
    relation.setKey(formData.getCodeUid());

    // A code with no parent uid stores only the uniqueness flag, and an empty checkbox value
    // becomes false through nvl. A child code stores the other five settings and leaves the
    // uniqueness flag untouched.
    if (formData.getParentUid() == null) {
      relation.setUniqueIdentifier(BooleanUtility.nvl(formData.getIdentifierHasToBeUnique().getValue()));
    }
    else {
      // An empty count field is stored as 0.
      relation.setAutocreatedEntryCount(NumberUtility.nvl(formData.getNumberOfAutomaticallyCreatedEntries().getValue(), 0));

      relation.setPersonTypeUid(formData.getPersonSelection().getValue());
      relation.setAutoFillPerson(BooleanUtility.nvl(formData.getAutofillPerson().getValue()));
      relation.setSingleton(BooleanUtility.nvl(formData.getOnlyOneEntryPossible().getValue()));
      relation.setMandatory(BooleanUtility.nvl(formData.getOneEntryMandatory().getValue()));
    }
    JPA.persist(relation);
    CODES.reloadCodeType(formData.getCodeTypeClass());
  }

  @Override
  public void load(RelationCodeFormParam key, AbstractFormData answer) throws ProcessingException {
    RelationCodeFormData formData = (RelationCodeFormData) answer;
    // The generic load fills the common code fields first. If no relation row exists for the key,
    // the relation fields keep the values of the new form data.
    SERVICES.<ICodeBaseService> getService(ICodeBaseService.class).load(key, formData);

    BsiUcRelation relationEntity = JPA.get(BsiUcRelation.class, key.getKey());

    if (relationEntity != null) {
      if (formData.getParentUid() == null) {
        formData.getIdentifierHasToBeUnique().setValue(relationEntity.isUniqueIdentifier());
      }
      else {
        // A stored count of 0 leaves the field empty. This matches create, which stores an empty
        // field as 0.
        if (relationEntity.getAutocreatedEntryCount() > 0) {
          formData.getNumberOfAutomaticallyCreatedEntries().setValue(relationEntity.getAutocreatedEntryCount());
        }

        formData.getPersonSelection().setValue(relationEntity.getPersonTypeUid());
        formData.getAutofillPerson().setValue(relationEntity.isAutoFillPerson());
        formData.getOnlyOneEntryPossible().setValue(relationEntity.isSingleton());
        formData.getOneEntryMandatory().setValue(relationEntity.isMandatory());
      }
    }
  }

  @Override
  public void store(AbstractFormData input) throws ProcessingException {
    RelationCodeFormData formData = (RelationCodeFormData) input;
    SERVICES.<ICodeBaseService> getService(ICodeBaseService.class).store(formData, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, false));

    // Uses the relation row written by create; if none exists for this code, a new one is made
    // here the same way create makes it.
    BsiUcRelation relationEntity = JPA.get(BsiUcRelation.class, formData.getCodeUid());
    if (relationEntity == null) {
      relationEntity = ServerDomainRegistry.newJPAEntity(BsiUcRelation.class);
      relationEntity.setKey(formData.getCodeUid());
    }

    // Uses the same split on the parent uid as create, so only the settings that apply to this
    // kind of code are overwritten on an existing row.
    if (formData.getParentUid() == null) {
      relationEntity.setUniqueIdentifier(BooleanUtility.nvl(formData.getIdentifierHasToBeUnique().getValue()));
    }
    else {
      relationEntity.setAutocreatedEntryCount(NumberUtility.nvl(formData.getNumberOfAutomaticallyCreatedEntries().getValue(), 0));

      relationEntity.setPersonTypeUid(formData.getPersonSelection().getValue());
      relationEntity.setAutoFillPerson(BooleanUtility.nvl(formData.getAutofillPerson().getValue()));
      relationEntity.setSingleton(BooleanUtility.nvl(formData.getOnlyOneEntryPossible().getValue()));
      relationEntity.setMandatory(BooleanUtility.nvl(formData.getOneEntryMandatory().getValue()));
    }
    // Persisting covers both cases: a row that was just created and one that was loaded at the
    // start of this method.
    JPA.persist(relationEntity);
    CODES.reloadCodeType(formData.getCodeTypeClass());
  }

  /**
   * Loads every code row of the relation code type, then reads all relation rows for codes of that
   * type in a single query instead of one lookup per row.
   */
  @Override
  public <T extends RelationCodeRow> List<T> loadRelationCodes(Class<T> codeRowType) throws ProcessingException {
    // 71086 is the code type id of the relation codes
    List<T> rows = SERVICES.getService(ICodePageService.class).loadCodeDataByCodeTypeId(71086L, codeRowType);

    // The aliases UR and U name the relation table and the code table in the generated SQL. The
    // implicit join limits the result to relation rows whose code has the given type.
    BsiUcRelation_aliased relation = new BsiUcRelation_aliased("UR");
    BsiUc_aliased uc = new BsiUc_aliased("U");

    List<BsiUcRelation> relations = JPA.createSQL92Query(BsiUcRelation.class,
        QL.select(relation.ALIAS)
            .from(relation.TABLE)
            .joinImplicit(relation.joinUc, uc.ALIAS)
            .where(QL.eq(uc.codeType, 71086L))
            .toString())
        .list();

    // Indexes the relation rows by key so that each code row finds its settings with one map
    // lookup. If two relation rows had the same key, the later one would replace the earlier.
    Map<Uid, BsiUcRelation> ucRelationByUid = new HashMap<>();
    for (BsiUcRelation r : relations) {
      ucRelationByUid.put(r.getKey(), r);
    }

    for (T row : rows) {
      BsiUcRelation r = ucRelationByUid.get(row.getKey());
      // A code row without a relation row keeps the default values of its row type.
      if (r != null) {
        row.setAutocreatedEntryCount(r.getAutocreatedEntryCount());
        row.setPersonTypeUid(r.getPersonTypeUid());
        row.setAutofillPerson(r.isAutoFillPerson());
        row.setSingleton(r.isSingleton());
        row.setMandatory(r.isMandatory());
        row.setUniqueIdentifier(r.isUniqueIdentifier());
      }
    }

    return rows;
  }

}
