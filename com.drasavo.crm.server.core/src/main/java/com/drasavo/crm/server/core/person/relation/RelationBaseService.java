/*
 * Manages relations, which link persons to a typed group with one role per link, between the
 * relation form data and the persistence layer. prepareCreate, loadFlat and getNewRows fill the
 * roles table from the child codes of the relation type, padding it with empty or autofilled rows
 * through autoCreateRoleEntry. create and storeFlat write one BsiRelation plus one
 * BsiPersonRelation per kept row, store the custom attributes through IAttributeBaseService and
 * then send notifications for the persons involved through IPersonBaseService. delete and
 * mergePerson remove or move person links, while loadSuggestionTable and validateRelationName
 * query existing relations of the same type that share selected persons.
 */
package com.drasavo.crm.server.core.person.relation;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.configuration.attribute.IAttributeBaseService;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.person.BsiPersonRelation;
import com.drasavo.crm.server.core.person.BsiPersonRelation_aliased;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.person.IPersonBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainUtility;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.person.PersonRelationKey;
import com.drasavo.crm.shared.core.person.relation.DeleteRelationPermission;
import com.drasavo.crm.shared.core.person.relation.RelationCode;
import com.drasavo.crm.shared.core.person.relation.RelationCodeType;
import com.drasavo.crm.shared.core.person.relation.RelationFormData;
import com.drasavo.crm.shared.core.person.relation.RelationFormData.Roles.RolesRowData;
import com.drasavo.crm.shared.core.person.relation.RelationFormData.SuggestionTable;
import com.drasavo.crm.shared.core.person.relation.RelationFormData.SuggestionTable.SuggestionTableRowData;
import com.drasavo.crm.shared.core.person.relation.RelationFormParam;
import com.drasavo.crm.shared.core.person.relation.RelationKey;
import com.drasavo.crm.shared.core.person.relation.RelationPersonTypeCodeType;
import com.drasavo.crm.shared.core.person.relation.UpdateRelationPermission;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.ql.QL.ISelectStatementAfterWhere;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

/**
 * Holds no fields; every method works only on its arguments, the session, the relation code type
 * and the persistence layer.
 */
public class RelationBaseService extends AbstractService implements IRelationBaseService {

  @Override
  public void prepareCreate(RelationFormParam param, AbstractFormData formData) throws ProcessingException {
    // A null parameter or form data of another type leaves the form data untouched without any
    // error.
    if (param == null || !(formData instanceof RelationFormData)) {
      return;
    }
    RelationFormData curFormData = (RelationFormData) formData;

    curFormData.setExternalPersonKey(param.getExternalPersonKey());
    curFormData.setRelationKey(param.getRelationKey());
    curFormData.getType().setValue(param.getTypeUid());
    // Rows are cleared first, so calling this again rebuilds the table instead of appending to it.
    curFormData.getRoles().clearRows();

    //pre-fill with empty role entries
    if (param.getTypeUid() != null) {
      RelationCodeType codeType = CODES.getCodeType(RelationCodeType.class);
      // A non-null type uid must resolve to a code, because the result is dereferenced without a
      // check.
      RelationCode code = codeType.getCode(param.getTypeUid());
      curFormData.setIdentifierMustBeUnique(code.isUniqueIdentifier());
      for (RelationCode c : code.getChildCodes()) {
        //at least one entry is needed to display data
        int defaultEntryCount = c.getAutocreatedEntryCount();
        // A count of zero or less becomes one, so every role gets at least one row; for example, a
        // count of 3 gives three rows and a count of 0 gives one.
        if (defaultEntryCount <= 0) {
          defaultEntryCount = 1;
        }
        for (int i = 0; i < defaultEntryCount; i++) {
          autoCreateRoleEntry(curFormData, c);
        }
      }
    }
  }

  @Override
  public void create(AbstractFormData input) throws ProcessingException {
    RelationFormData formData = (RelationFormData) input;

    // Persons are gathered into a set, so a person holding two roles is notified only once.
    Set<PersonKey> relationPersons = new HashSet<PersonKey>();
    for (RolesRowData personRow : formData.getRoles().getRows()) {
      if (personRow.getRowState() != AbstractTableRowData.STATUS_DELETED && personRow.getPerson() != null) {
        relationPersons.add(personRow.getPerson());
      }
    }

    // create record in table relation
    BsiRelation relation = ServerDomainRegistry.newJPAEntity(BsiRelation.class);
    relation.setRelationUid(formData.getType().getValue());
    relation.setDisplayName(formData.getSubject().getValue());
    // The relation is persisted before its key is read, because that key builds the composite keys
    // below and addresses the custom attributes.
    JPA.persist(relation);
    formData.setRelationKey(relation.getKey());

    // create records in table personRelation
    for (RolesRowData personRow2 : formData.getRoles().getRows()) {
      if (personRow2.getRowState() != AbstractTableRowData.STATUS_DELETED && personRow2.getPerson() != null) {
        BsiPersonRelation personRelation = ServerDomainRegistry.newJPAEntity(BsiPersonRelation.class);
        // The key combines person, relation and role, so one person can hold several roles in the
        // same relation but each role only once.
        personRelation.setCompositeKey(PersonRelationKey.createEx(personRow2.getPerson(), relation.getKey(), personRow2.getRole()));
        JPA.persist(personRelation);
      }
    }

    // Runs after the relation key is set on the form data, because attributes are stored under
    // that key.
    storeCustomFormFieldData(formData);

    // update notification
    IPersonBaseService service = SERVICES.getService(IPersonBaseService.class);
    service.setNotifications(relationPersons.toArray(new PersonKey[relationPersons.size()]));
  }

  @Override
  public void loadFlat(RelationFormParam param, AbstractFormData formData) throws ProcessingException {
    RelationFormData curFormData = (RelationFormData) formData;

    // The key is set even if no relation is found; in that case the type keeps whatever value the
    // incoming form data held.
    curFormData.setRelationKey(param.getRelationKey());

    BsiRelation relation = JPA.get(BsiRelation.class, param.getRelationKey());
    if (relation != null) {
      curFormData.getType().setValue(relation.getRelationUid());
      curFormData.getSubject().setValue(relation.getDisplayName());
    }

    if (curFormData.getType().getValue() != null) {
      RelationCodeType codeType = CODES.getCodeType(RelationCodeType.class);
      RelationCode code = codeType.getCode(curFormData.getType().getValue());
      curFormData.setIdentifierMustBeUnique(code.isUniqueIdentifier());

      // Rows are rebuilt from storage for each role code of the type, in the order the child codes
      // are returned.
      curFormData.getRoles().clearRows();
      for (RelationCode roleCode : code.getChildCodes(true)) {
        int curRoleCount = 0;
        // Gets the stored links of this relation for one role only, so rows are grouped by role.
        for (BsiPersonRelation personRelation : BsiPersonRelation.find(null, curFormData.getRelationKey(), roleCode.getId())) {
          RolesRowData newRow = curFormData.getRoles().addRow();

          // store sort information
          int sort = 0;
          BsiPerson person = JPA.get(BsiPerson.class, personRelation.getPersonKey());
          // Rows of missing or inactive persons get sort 2, while active persons and auto-created
          // rows get 0.
          if (person == null || !person.isActive()) {
            // not active
            sort = 2;
          }
          newRow.setSort(sort);
          newRow.setRole(personRelation.getRelationUid());
          newRow.setPerson(personRelation.getPersonKey());
          newRow.setId(personRelation.getCompositeKey());
          newRow.setSingleton(roleCode.isSingleton());
          newRow.setPersonType(roleCode.getPersonTypeUid());
          newRow.setMandatory(roleCode.isMandatory());
          newRow.setPersonType(roleCode.getPersonTypeUid());
          curRoleCount++;
        }

        // Only active role codes are padded; for inactive ones only the stored rows appear. For
        // example, with an auto-created count of 2 and one stored row, one empty row is added, and
        // with three stored rows none is added.
        if (roleCode.isActive()) {
          // automatically ensure that the minimum role entry count is met
          int entryCount = roleCode.getAutocreatedEntryCount();
          if (entryCount <= 0) {
            entryCount = 1;
          }

          for (int i = curRoleCount; i < entryCount; i++) {
            autoCreateRoleEntry(curFormData, roleCode);
          }
        }
      }
    }

    // Custom attributes load last, keyed by the relation key set above.
    loadCustomFormFieldData(curFormData);
  }

  /**
   * Appends one row for the role code. The row is marked mandatory only if no other row of that
   * role already carries the mark, and it is optionally autofilled with a person.
   */
  protected void autoCreateRoleEntry(RelationFormData curFormData, RelationCode code) {
    RolesRowData newRow = curFormData.getRoles().addRow();

    newRow.setSort(0); // store sort information
    newRow.setSingleton(code.isSingleton());
    if (code.isMandatory()) {
      boolean newRowGetsMandatoryMark = true;
      // The new row is already in the table after addRow, so it is excluded explicitly; a null
      // mandatory flag counts as false.
      for (RolesRowData otherRow : curFormData.getRoles().getRows()) {
        if (otherRow != newRow && CompareUtility.equals(otherRow.getRole(), code.getId()) && BooleanUtility.nvl(otherRow.getMandatory())) {
          newRowGetsMandatoryMark = false;
          break;
        }
      }
      newRow.setMandatory(newRowGetsMandatoryMark); // only the first row of a role is marked as mandatory
    }
    newRow.setPersonType(code.getPersonTypeUid());
    newRow.setRole(code.getId());
    newRow.setPerson(null);

    if (code.isAutofillPerson()) {
      PersonKey fillKey = null;
      // Roles limited to internal persons are filled with the session user's person, and any other
      // role is filled with the form's external person.
      if (code.getPersonTypeUid() == RelationPersonTypeCodeType.InternalPersonOnlyCode.UID) {
        fillKey = AbstractCoreServerSession.get().getUserPersonKey();
      }
      else {
        fillKey = curFormData.getExternalPersonKey();
      }

      // If that person already fills a row of the same role, the new row stays empty, because two
      // such rows would produce the same composite key on save.
      for (RolesRowData otherRow : curFormData.getRoles().getRows()) {
        if (newRow != otherRow && CompareUtility.equals(otherRow.getRole(), code.getId()) && CompareUtility.equals(otherRow.getPerson(), fillKey)) {
          fillKey = null;
          break;
        }
      }

      newRow.setPerson(fillKey);
    }
  }

  @Override
  public void storeFlat(AbstractFormData input) throws ProcessingException {
    RelationFormData formData = (RelationFormData) input;
    // collect persons to update notification
    Set<PersonKey> relationPersons = new HashSet<PersonKey>();
    // Unlike create, rows marked deleted are included here, so persons removed from the relation
    // are notified too.
    for (RolesRowData personRow : formData.getRoles().getRows()) {
      if (personRow.getPerson() != null) {
        relationPersons.add(personRow.getPerson());
      }
    }
    // permission check (covers the submitted persons and the current members of the relation)
    Set<PersonKey> checkedPersons = new HashSet<PersonKey>(relationPersons);
    if (formData.getRelationKey() != null) {
      for (BsiPersonRelation existingRelation : BsiPersonRelation.find(null, formData.getRelationKey(), null)) {
        if (existingRelation.getPersonKey() != null) {
          checkedPersons.add(existingRelation.getPersonKey());
        }
      }
    }
    // The veto comes before any write, so a refused call changes nothing.
    if (!CoreAccess.check(new UpdateRelationPermission(checkedPersons.toArray(new PersonKey[checkedPersons.size()])))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    // store record in table relation
    BsiRelation relation = JPA.get(BsiRelation.class, formData.getRelationKey());
    relation.setDisplayName(formData.getSubject().getValue());

    // store records in table personRelation
    List<BsiPersonRelation> personRelations = BsiPersonRelation.find(null, formData.getRelationKey(), null);
    int keepCount = 0;
    for (RolesRowData personRow2 : formData.getRoles().getRows()) {
      if (personRow2.getRowState() != AbstractTableRowData.STATUS_DELETED && personRow2.getPerson() != null) {
        BsiPersonRelation personRelation = ServerDomainRegistry.newJPAEntity(BsiPersonRelation.class);
        personRelation.setCompositeKey(PersonRelationKey.createEx(personRow2.getPerson(), formData.getRelationKey(), personRow2.getRole()));

        // The entity returned here is the one removed from the stored list, so that link survives
        // the delete loop.
        personRelation = JPA.persistOrOverwrite(personRelation);

        personRelations.remove(personRelation);
        // Counts the links that remain after saving; zero means the relation has been emptied.
        keepCount++;
      }
    }

    for (BsiPersonRelation toRemove : personRelations) {
      JPA.delete(toRemove);
    }

    // An emptied relation is deleted together with its custom attributes instead of keeping an
    // empty record.
    if (keepCount == 0) {
      JPA.delete(relation);
      removeCustomFormFieldData(formData.getRelationKey());
    }
    else {
      storeCustomFormFieldData(formData);
    }

    // update notification
    IPersonBaseService service = SERVICES.getService(IPersonBaseService.class);
    service.setNotifications(relationPersons.toArray(new PersonKey[relationPersons.size()]));
  }

  @Override
  public void delete(RelationKey[] relationKeys) throws ProcessingException {
    // permission check
    if (!CoreAccess.check(new DeleteRelationPermission(relationKeys))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisDataChangeThisData"));
    }

    for (RelationKey relationKey : relationKeys) {
      BsiRelation relation = JPA.get(BsiRelation.class, relationKey);
      // Keys without a stored relation are skipped silently.
      if (relation != null) {
        JPA.delete(relation);

        // delete all personRelation records that reference the relation record
        CoreBinds binds = new CoreBinds();
        // @Formatter:Off
        binds.applyQueryParameters(JPA.createSQL92Query(QL.deleteFrom("BsiPersonRelation").
            where(
            QL.eq("relationKey", binds.setRelationKey(relationKey))))).executeUpdate();
        // @Formatter:On
      }
    }
  }

  @Override
  public AbstractFormData getNewRows(AbstractFormData input) throws ProcessingException {
    RelationFormData curFormData = (RelationFormData) input;
    // Without a type there are no role codes, so the form data is returned unchanged.
    if (curFormData.getType().getValue() == null) {
      return curFormData;
    }

    RelationCodeType codeType = CODES.getCodeType(RelationCodeType.class);
    RelationCode code = codeType.getCode(curFormData.getType().getValue());

    for (RelationCode roleCode : code.getChildCodes()) {
      int curRoleCount = 0;
      for (RolesRowData newRow : curFormData.getRoles().getRows()) {
        if (CompareUtility.equals(newRow.getRole(), roleCode.getId())) {
          // existing row with this role
          curRoleCount++;
        }
      }

      // For each role, one row is added if the role has no row yet, or always if several entries
      // are allowed; for example, a singleton role with one row gets none, while a non-singleton
      // role with two rows gets a third.
      if (curRoleCount == 0 || !roleCode.isSingleton()) {
        // not yet created, or multiple entries allowed
        int entryCount = 1;
        for (int i = 0; i < entryCount; i++) {
          autoCreateRoleEntry(curFormData, roleCode);
        }
      }
    }
    return curFormData;
  }

  @Override
  public AbstractFormData loadSuggestionTable(AbstractFormData input) throws ProcessingException {
    RelationFormData curFormData = (RelationFormData) input;
    if (curFormData.getType().getValue() == null) {
      return curFormData;
    }

    // collect selected persons
    List<PersonKey> personList = new ArrayList<PersonKey>();
    for (RolesRowData row : curFormData.getRoles().getRows()) {
      if (row.getRowState() != AbstractTableRowData.STATUS_DELETED && row.getPerson() != null) {
        personList.add(row.getPerson());
      }
    }

    BsiRelation_aliased relation = new BsiRelation_aliased("R");
    BsiPersonRelation_aliased personRelation = new BsiPersonRelation_aliased("X");
    BsiPersonRelation_aliased personRelation2 = new BsiPersonRelation_aliased("PPR");
    BsiPerson_aliased person = new BsiPerson_aliased("P");
    BsiUc_aliased uc = new BsiUc_aliased("U");

    CoreBinds binds = new CoreBinds();
    Uid userLang = AbstractCoreServerSession.get().getLanguageUid();
    Uid partition = PartitionUid.get();

    // @Formatter:Off
    String firstLastNameInnerSelect = JPA.createSQL92Text(
        QL.select(
            binds.printf(
                "%s%s %s %s",
                bsiutl_.ucText(personRelation2.relationUid, userLang.unwrap()+""),
                QL.character("58"),
                person.firstName,
                person.lastName)).
        from(personRelation2.TABLE).
        joinImplicit(personRelation2.joinPerson, person.ALIAS).
        join(uc.TABLE, QL.eq(uc.key, personRelation2.relationUid)).
        where(QL.eq(personRelation2.relationKey, "$joinNr")).
        orderBy(uc.sortcode, person.displayName),
        false);
    // @Formatter:On

    ICondition personInCondition = null;
    // Limits suggestions to relations that contain at least one selected person.
    if (personList.size() > 0) {
      // @Formatter:Off
      ISelectStatementAfterWhere innerSql = QL.select(personRelation.relationKey).
          from(personRelation.TABLE).
          where(QL.in(personRelation.personKey, binds.setList(personList)));
      // @Formatter:On
      personInCondition = QL.in(relation.key, innerSql);
    }
    else {
      // With no selected person this condition is always false, so the query returns no rows and
      // the table ends up empty.
      personInCondition = QL.eq(1L, 0L);
    }

    // @Formatter:Off
    ISelectStatementAfterWhere sql =
        QL.select(
        relation.key,
        binds.printf(
            "%s%s",
            bsiutl_.ucText(relation.relationUid, binds.setUid(userLang)),
            QL.unlessEmptyString(
                relation.displayName,
                binds.printf(": %s", relation.displayName))),
        bsiutl_.innerSelect(
            binds.setString(firstLastNameInnerSelect),
            relation.key,
            binds.setUid(userLang),
            binds.setUid(partition),
            "0",
            binds.setString("\n"),
            QL.NULL_LONG)).
        from(relation.TABLE).
        where(
            personInCondition,
            QL.eq(relation.relationUid, binds.setUid(curFormData.getType().getValue())));
    // @Formatter:On

    // build suggestion rows
    @SuppressWarnings("unchecked")
    List<Object[]> objects = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, sql)).list();
    SuggestionTable table = curFormData.getSuggestionTable();
    // Old suggestions are cleared before the rows are refilled.
    table.clearRows();

    for (Object[] objs : objects) {
      SuggestionTableRowData row = curFormData.getSuggestionTable().addRow();
      row.setRelationKey((RelationKey) objs[0]);
      row.setSelectedForEditing(false);

      String relationName = TypeCastUtility.castValue(objs[1], String.class);
      String listOfNames = TypeCastUtility.castValue(objs[2], String.class);
      // A missing relation name leaves the heading empty; both values are HTML-encoded before they
      // are inserted into the markup.
      if (relationName == null) {
        row.setText(("<html>" +
            "<head><style>a{color:#5B95C2;}</style></head>" +
            "<body>" +
            "<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" style=\"margin-left:5px;margin-right:5px;margin-top:0px;margin-bottom:5px;\">" +
            "<tr><td><strong>#Relation#</strong></td></tr>" +
            "<tr><td>#Names#</td></tr>" +
            "</table>" +
            "</body></html>")
            .replace("#Names#", StringUtility.htmlEncode(listOfNames, true))
            .replace("#Relation#", ""));
      }
      else {
        row.setText(("<html>" +
            "<head><style>a{color:#5B95C2;}</style></head>" +
            "<body>" +
            "<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" style=\"margin-left:5px;margin-right:5px;margin-top:0px;margin-bottom:5px;\">" +
            "<tr><td><strong>#Relation#</strong></td></tr>" +
            "<tr><td>#Names#</td></tr>" +
            "</table>" +
            "</body></html>")
            .replace("#Names#", StringUtility.htmlEncode(listOfNames, true))
            .replace("#Relation#", StringUtility.htmlEncode(relationName, true)));
      }

      // The link to the relation is built first, and then its "#LinkText#" placeholder is replaced
      // with the localized caption.
      row.setLink(("<html>" +
          "<head><style  type=\"text/css\">a{color:#5B95C2;}</style></head>" +
          "<body>" +
          "<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" style=\"margin-left:5px;margin-right:5px;margin-top:0px;margin-bottom:5px;\">" +
          "<tr><td valign=\"top\">#Link#</td></tr>" +
          "</table>" +
          "</body></html>")
          .replace("#Link#", DomainUtility.createHtmlLink(row.getRelationKey(), "#LinkText#"))
          .replace("#LinkText#", TEXTS.get("AddToThisGroup")));
    }
    return curFormData;
  }

  @Override
  public void validateRelationName(AbstractFormData input) throws ProcessingException {
    RelationFormData formData = (RelationFormData) input;

    RelationKey key = formData.getRelationKey();
    // A null subject counts as an empty string, so an empty name matches stored relations that
    // have no name.
    String newRelationName = StringUtility.nvl(formData.getSubject().getValue(), "");

    List<PersonKey> personList = new ArrayList<PersonKey>();
    for (RolesRowData row : formData.getRoles().getRows()) {
      if (row.getRowState() != AbstractTableRowData.STATUS_DELETED) {
        personList.add(row.getPerson());
      }
    }

    CoreBinds binds = new CoreBinds();
    BsiRelation_aliased relation = new BsiRelation_aliased("r");
    BsiPersonRelation_aliased personRelation = new BsiPersonRelation_aliased("pr");
    BsiPerson_aliased person = new BsiPerson_aliased("p");
    // @Formatter:Off
    ISelectStatementAfterWhere sql = QL.
        select(
        relation.key,
        relation.displayName,
        personRelation.personKey,
        person.displayName).
        from(personRelation.TABLE).
        joinImplicit(personRelation.joinRelation, relation.ALIAS).
        joinImplicit(personRelation.joinPerson, person.ALIAS).
        where(
        QL.in(personRelation.personKey, binds.setList(personList, PersonKey.class)),
        QL.eq(relation.relationUid, binds.setUid(formData.getType().getValue())));
    // @Formatter:On

    StringBuilder pList = new StringBuilder();
    List<PersonKey> pKeyList = new ArrayList<PersonKey>();
    for (Object[] objects : binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, sql)).list()) {
      RelationKey rKey = (RelationKey) objects[0];
      String identifier = StringUtility.nvl(TypeCastUtility.castValue(objects[1], String.class), "");
      // The relation being edited is excluded by key; for a new relation the key is null, so every
      // match counts.
      if (CompareUtility.notEquals(key, rKey) && CompareUtility.equals(newRelationName, identifier)) {
        PersonKey personKey = (PersonKey) objects[2];
        // A person found in several matching relations or rows is listed only once.
        if (!pKeyList.contains(personKey)) {
          pKeyList.add(personKey);
          pList.append("\n- " + TypeCastUtility.castValue(objects[3], String.class));
        }
      }
    }

    if (pList.length() > 0) {
      throw new VetoException(TEXTS.get("GroupWithThisNameAlreadyExists") + "\n" + pList.toString());
    }
  }

  @Override
  public void mergePerson(PersonKey oldPersonKey, PersonKey newPersonKey) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    BsiRelation_aliased relation = new BsiRelation_aliased("r");
    BsiPersonRelation_aliased personRelation = new BsiPersonRelation_aliased("pr");
    // @Formatter:Off
    ISelectStatementAfterWhere sql = QL.select(
        relation.ALIAS).
        from(personRelation.TABLE).
        joinImplicit(personRelation.joinRelation, relation.ALIAS).
        where(QL.eq(personRelation.personKey, binds.setPersonKey(oldPersonKey)));
    // @Formatter:On

    List<BsiRelation> relationList = binds.applyQueryParameters(JPA.createSQL92Query(BsiRelation.class, sql)).list();
    for (BsiRelation crmRelation : relationList) {
      RelationKey oldRelationKey = crmRelation.getKey();
      BsiRelation crmRelationOld = JPA.get(BsiRelation.class, oldRelationKey);
      Uid groupUid = crmRelation.getRelationUid();
      String name = crmRelation.getDisplayName();

      RelationKey newRelationKey = oldRelationKey;
      RelationCodeType codeType = CODES.getCodeType(RelationCodeType.class);
      RelationCode groupCode = codeType.getCode(groupUid);
      // Relations whose type has no code are skipped and left unchanged.
      if (groupCode == null) {
        continue;
      }

      if (groupCode.isUniqueIdentifier()) {
        // find out whether the new person is already connected with a group which has the same name
        binds.clear();
        // @Formatter:Off
        ISelectStatementAfterWhere sql2 =
            QL.select(relation.key).
            from(personRelation.TABLE).
            joinImplicit(personRelation.joinRelation, relation.ALIAS).
            where(
                QL.eq(personRelation.personKey, binds.setPersonKey(newPersonKey)),
                name == null ? QL.isNull(relation.displayName) : QL.eq(relation.displayName, binds.setString(name)));
         // @Formatter:On
        RelationKey existingRelationKey = binds.applyQueryParameters(JPA.createSQL92Query(RelationKey.class, sql2)).uniqueResult();
        // If the new person is already in an equally named relation, memberships are moved into
        // that relation instead.
        if (existingRelationKey != null) {
          newRelationKey = existingRelationKey;
        }
      }

      // Each link of the old person is recreated for the new person with the same role on the
      // target relation, and then the old link is deleted; persistOrOverwrite means an identical
      // existing link is overwritten, not duplicated.
      for (BsiPersonRelation personRelationOld : BsiPersonRelation.find(oldPersonKey, oldRelationKey, null)) {
        if (newRelationKey != null) {
          BsiPersonRelation crmPersonRelation = ServerDomainRegistry.newJPAEntity(BsiPersonRelation.class);
          crmPersonRelation.setCompositeKey(PersonRelationKey.createEx(newPersonKey, newRelationKey, personRelationOld.getRelationUid()));
          JPA.persistOrOverwrite(crmPersonRelation);
        }
        JPA.delete(personRelationOld);
      }
      // After merging into another relation, the old relation is deleted along with the links of
      // other persons it still has; for example, relation R1 with the old person and C merges into
      // R2, so C's link to R1 goes and R1 is deleted.
      if (!oldRelationKey.equals(newRelationKey)) {
        // remove the old relation with all its remaining person relations
        for (BsiPersonRelation personRelationDelete : BsiPersonRelation.find(null, oldRelationKey, null)) {
          JPA.delete(personRelationDelete);
        }
        JPA.delete(crmRelationOld);
      }
      else {
        // When the relation was kept, it is deleted only if no links remain.
        if (BsiPersonRelation.find(null, oldRelationKey, null).size() == 0) {
          JPA.delete(crmRelationOld);
        }
      }
    }
  }

  /**
   * Custom attribute data of the relation is read into the form data, keyed by the relation key.
   */
  protected void loadCustomFormFieldData(RelationFormData formData) throws ProcessingException {
    IAttributeBaseService svc = SERVICES.getService(IAttributeBaseService.class);
    svc.loadAttributeBean(formData.getRelationKey(), formData);
  }

  /**
   * Requires the relation key to be set, as create ensures before calling this.
   */
  protected void storeCustomFormFieldData(RelationFormData formData) throws ProcessingException {
    IAttributeBaseService svc = SERVICES.getService(IAttributeBaseService.class);
    svc.storeAttributeBeanValues(formData.getRelationKey(), formData);
  }

  /**
   * Removes all custom attribute data stored under the given relation key.
   */
  protected void removeCustomFormFieldData(RelationKey uid) throws ProcessingException {
    IAttributeBaseService svc = SERVICES.getService(IAttributeBaseService.class);
    svc.remove(uid);
  }
}
