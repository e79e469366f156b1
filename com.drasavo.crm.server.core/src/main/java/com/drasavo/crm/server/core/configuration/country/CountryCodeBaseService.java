/*
 * Manages country codes on the server. It extends the generic code create, load and store of
 * ICodeBaseService with a country entity holding the ISO code, phone code, address format and
 * formatting-locale flag, plus two child tables: name rules keyed by sender country, and PO box
 * text keys of which exactly one is the default. create and store run the generic code step with
 * code-type reload switched off. They then check the ISO code, write the country entity, replace
 * both child tables and reload CountryCodeType only at the end. Lookup methods return CountryBean
 * by uid or ISO code. loadCountryCodes merges code rows, country entities, name rules and PO box
 * names through a private per-country accumulator.
 */
package com.drasavo.crm.server.core.configuration.country;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.address.BsiUcCountryPoBox;
import com.drasavo.crm.server.core.address.BsiUcCountryPoBox_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUcCountry;
import com.drasavo.crm.server.core.configuration.code.BsiUcCountryNameRule;
import com.drasavo.crm.server.core.configuration.code.BsiUcCountryNameRule_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUcCountry_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.configuration.code.ICodeBaseService;
import com.drasavo.crm.server.core.configuration.parameter.IParameterBaseService;
import com.drasavo.crm.server.core.configuration.text.BsiGlobalText;
import com.drasavo.crm.server.core.configuration.text.BsiGlobalText_aliased;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.ProcessingInstructions;
import com.drasavo.crm.shared.core.address.CountryBean;
import com.drasavo.crm.shared.core.address.PhysicalAddressFormatBuilder;
import com.drasavo.crm.shared.core.address.PoBoxNameBean;
import com.drasavo.crm.shared.core.address.UcCountryPoBoxKey;
import com.drasavo.crm.shared.core.configuration.code.ICodePageService;
import com.drasavo.crm.shared.core.configuration.code.LanguageCodeType;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.UcCountryNameRuleKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.country.CountryCodeFormData;
import com.drasavo.crm.shared.core.configuration.country.CountryCodeFormData.CountryNameRuleTable.CountryNameRuleTableRowData;
import com.drasavo.crm.shared.core.configuration.country.CountryCodeFormData.PoBoxNameTable.PoBoxNameTableRowData;
import com.drasavo.crm.shared.core.configuration.country.CountryCodeFormParam;
import com.drasavo.crm.shared.core.configuration.country.CountryCodeRow;
import com.drasavo.crm.shared.core.configuration.country.CountryCodeType;
import com.drasavo.crm.shared.core.configuration.country.CountryNameRuleBean;
import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;
import com.drasavo.crm.shared.core.configuration.parameter.IPartitionedParameterService;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.configuration.parameter.implementation.DefaultCountryParameter;
import com.drasavo.crm.shared.core.configuration.text.GlobalTextKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CountryCodeBaseService extends AbstractService implements ICountryCodeBaseService {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(CountryCodeBaseService.class);

  /**
   * Runs the generic code preparation first, then seeds the address format field with the string
   * of a freshly built PhysicalAddressFormatBuilder, so a new country starts with that default
   * format.
   */
  @Override
  public void prepareCreate(CountryCodeFormParam param, AbstractFormData formData0) throws ProcessingException {
    CountryCodeFormData formData = (CountryCodeFormData) formData0;

    ICodeBaseService codeService = SERVICES.getService(ICodeBaseService.class);
    codeService.prepareCreate(param, formData);

    PhysicalAddressFormatBuilder builder = new PhysicalAddressFormatBuilder();
    formData.getAddressFormat().setValue(builder.toString());
  }

  @Override
  public void create(AbstractFormData formData0) throws ProcessingException {
    CountryCodeFormData formData = (CountryCodeFormData) formData0;

    // The generic create runs with RELOAD_CODE_TYPE set to false, so CountryCodeType is reloaded
    // only once, below, after the country row and both child tables exist.
    ICodeBaseService codeService = SERVICES.getService(ICodeBaseService.class);
    codeService.create(formData, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, false));

    // The uid is read from the form data only after the generic create has run, and the country
    // entity below is keyed with that same uid.
    Uid codeUid = formData.getCodeUid();
    // Test if ISO code already exists
    checkIsoCodeAlreadyExists(codeUid, formData.getISOCountryCode().getValue());

    BsiUcCountry newCountry = ServerDomainRegistry.newJPAEntity(BsiUcCountry.class);
    newCountry.setKey(codeUid);
    newCountry.setIsoCode(formData.getISOCountryCode().getValue());
    newCountry.setPhoneCode(formData.getCountryCode().getValue());
    newCountry.setAddressFormat(formData.getAddressFormat().getValue());
    // BooleanUtility.nvl turns an unset checkbox (null) into false, so the entity flag is never
    // null.
    newCountry.setFormattingLocale(BooleanUtility.nvl(formData.getIsFormattingLocale().getValue()));
    JPA.persist(newCountry);

    // Both child tables are written after the country is persisted, because they use the entity's
    // key and the PO box step also sets the default PO box key on this entity.
    storeCountryNameRuleTable(formData, newCountry);
    storePoBoxNameTable(formData, newCountry);

    // Reload the code type
    CODES.reloadCodeType(CountryCodeType.class);

    // if default country is not already set, set the first created country as default
    DefaultCountryParameter defaultCountry = PARAMETERS.get(DefaultCountryParameter.class);
    // Only when the master partition has no default country yet: the new uid is stored as its
    // value, and the cached parameter item is reloaded so later reads see it. For example, the
    // first country created in an empty system becomes the default, and every later create leaves
    // that default alone.
    if (defaultCountry.loadValueForPartition(PartitionCodeType.MasterPartitionCode.UID) == null) {
      SERVICES.getService(IParameterBaseService.class).storeParameterValue((AbstractSqlParameter) defaultCountry, PartitionCodeType.MasterPartitionCode.UID, codeUid);
      SERVICES.getService(IPartitionedParameterService.class).reloadItem(DefaultCountryParameter.class);
    }
  }

  @Override
  public void load(CountryCodeFormParam param, AbstractFormData formData0) throws ProcessingException {
    CountryCodeFormData formData = (CountryCodeFormData) formData0;

    ICodeBaseService codeService = SERVICES.getService(ICodeBaseService.class);
    codeService.load(param, formData);

    // The entity is looked up by the form parameter's key and used without a null check, so load
    // expects the country row to exist for every code it is asked to load.
    BsiUcCountry crmUcCountry = JPA.get(BsiUcCountry.class, param.getKey());

    formData.getISOCountryCode().setValue(crmUcCountry.getIsoCode());
    formData.getCountryCode().setValue(crmUcCountry.getPhoneCode());
    formData.getAddressFormat().setValue(crmUcCountry.getAddressFormat());
    // nvl maps a null flag on the entity to false before it reaches the checkbox.
    formData.getIsFormattingLocale().setValue(BooleanUtility.nvl(crmUcCountry.isFormattingLocale()));

    loadCountryNameRuleTable(formData, crmUcCountry);
    loadPoBoxTable(formData, crmUcCountry);
  }

  /**
   * The rule lookup passes this country's key in the position that the store step gives to the
   * receiving country of the composite key. So each listed rule is one that names this country for
   * some sender country.
   */
  protected void loadCountryNameRuleTable(CountryCodeFormData formData, BsiUcCountry crmUcCountry) throws ProcessingException {
    List<BsiUcCountryNameRule> crmUcCountryCountries = BsiUcCountryNameRule.find(null, crmUcCountry.getKey());
    for (BsiUcCountryNameRule crmUcCountryToCountry : crmUcCountryCountries) {
      CountryNameRuleTableRowData row = formData.getCountryNameRuleTable().addRow();
      fromEntityBeanToTableRowData(crmUcCountryToCountry, row);
    }
  }

  protected void loadPoBoxTable(CountryCodeFormData formData, BsiUcCountry crmUcCountry) throws ProcessingException {
    List<BsiUcCountryPoBox> bsiPoBoxes = BsiUcCountryPoBox.find(crmUcCountry.getKey(), null);
    for (BsiUcCountryPoBox bsiPoBox : bsiPoBoxes) {
      PoBoxNameTableRowData row = formData.getPoBoxNameTable().addRow();
      // A row gets the default flag when its text key equals the default key stored on the country
      // entity; all other rows are left unmarked.
      if (bsiPoBox.getPoBoxGlobalTextKey().equals(crmUcCountry.getDefaultPoBoxGlobalTextKey())) {
        row.setDefault(true);
      }
      fromEntityBeanToTableRowData(bsiPoBox, row);
    }
  }

  /**
   * Copies the rule name and the sender country uid into the table row; the receiving country is
   * implied by the form itself.
   */
  protected void fromEntityBeanToTableRowData(BsiUcCountryNameRule countryNameRule, CountryNameRuleTableRowData row) {
    row.setName(countryNameRule.getName());
    row.setSenderCountry(countryNameRule.getFromCountryUid());
  }

  /**
   * Only the PO box global text key is carried into the row; the default flag is set separately by
   * the caller.
   */
  protected void fromEntityBeanToTableRowData(BsiUcCountryPoBox crmUcPoBox, PoBoxNameTableRowData row) {
    row.setPoBox(crmUcPoBox.getPoBoxGlobalTextKey());
  }

  @Override
  public void store(AbstractFormData formData0) throws ProcessingException {
    CountryCodeFormData formData = (CountryCodeFormData) formData0;

    // Runs the same sequence as create, without the default-country step, since the country
    // already exists when it is stored.
    ICodeBaseService codeService = SERVICES.getService(ICodeBaseService.class);
    // As in create, the reload of the code type is suppressed until the country row and its child
    // tables are stored.
    codeService.store(formData, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, false));

    // Test if ISO code already exists
    checkIsoCodeAlreadyExists(formData.getCodeUid(), formData.getISOCountryCode().getValue());

    // The existing entity is fetched by the form's code uid and overwritten field by field from
    // the form.
    BsiUcCountry crmUcCountry = JPA.get(BsiUcCountry.class, formData.getCodeUid());
    crmUcCountry.setIsoCode(formData.getISOCountryCode().getValue());
    crmUcCountry.setPhoneCode(formData.getCountryCode().getValue());
    crmUcCountry.setAddressFormat(formData.getAddressFormat().getValue());
    crmUcCountry.setFormattingLocale(BooleanUtility.nvl(formData.getIsFormattingLocale().getValue()));
    JPA.persist(crmUcCountry);

    storeCountryNameRuleTable(formData, crmUcCountry);
    storePoBoxNameTable(formData, crmUcCountry);

    // Reload the code type
    CODES.reloadCodeType(CountryCodeType.class);
  }

  /**
   * Replaces the rules rather than merging them: every stored rule for this country is deleted
   * first, then each row not marked deleted is inserted again. Because the old rows are gone, the
   * duplicate check below only catches two form rows with the same sender. For example, two rows
   * both sending from country A build the same key, and the second one vetoes.
   */
  protected void storeCountryNameRuleTable(CountryCodeFormData formData, BsiUcCountry crmUcCountry) throws ProcessingException {
    List<BsiUcCountryNameRule> crmUcCountryCountries = BsiUcCountryNameRule.find(null, crmUcCountry.getKey());
    for (BsiUcCountryNameRule crmUcCountryToCountry : crmUcCountryCountries) {
      JPA.delete(crmUcCountryToCountry);
    }

    for (CountryNameRuleTableRowData row : formData.getCountryNameRuleTable().getRows()) {
      Long fromCountryUid = null;
      // A row without a sender country keeps fromCountryUid null, and its key is then (null, this
      // country); two such rows also count as duplicates.
      if (row.getSenderCountry() != null) {
        fromCountryUid = row.getSenderCountry().unwrap();
      }

      // a rule with a sender country needs a name
      if (fromCountryUid != null && StringUtility.isNullOrEmpty(row.getName())) {
        throw new VetoException(TEXTS.get("VetoCountryNameMustNotBeNull"));
      }

      // row state 3: deleted
      if (row.getRowState() != 3) {
        // a rule that already exists is rejected
        UcCountryNameRuleKey key = UcCountryNameRuleKey.create(fromCountryUid, crmUcCountry.getKey().unwrap());
        if (JPA.get(BsiUcCountryNameRule.class, key) != null) {
          throw new VetoException(TEXTS.get("VetoDuplicateCountryNameRule"));
        }
        // The entity is persisted with only its composite key, and the name is copied into it
        // right after by fromTableRowDataToEntityBean.
        BsiUcCountryNameRule crmCountryNameRule = ServerDomainRegistry.newJPAEntity(BsiUcCountryNameRule.class);
        crmCountryNameRule.setCompositeKey(key);
        JPA.persist(crmCountryNameRule);

        fromTableRowDataToEntityBean(row, crmCountryNameRule);
      }
    }
  }

  /**
   * Works in two passes. The first pass only validates the rows not marked deleted and finds the
   * single default, before anything is deleted. The second pass replaces the stored PO boxes.
   * Examples: rows P1 (default) and P2 (default) veto on P2; rows P1 and P2 with no default veto
   * with VetoNoDefaultPoBoxNameSelected; a table whose rows are all deleted vetoes with
   * VetoNoPoBoxNameSet.
   */
  protected void storePoBoxNameTable(CountryCodeFormData formData, BsiUcCountry crmUcCountry) throws ProcessingException {
    GlobalTextKey defaultPoBoxGlobalTextKey = null;
    boolean atLeastOnePoBoxSet = false;
    for (PoBoxNameTableRowData row : formData.getPoBoxNameTable().getRows()) {
      // row state 3: deleted
      if (row.getRowState() != 3) {
        // if more than one po box is marked as default
        if (Boolean.TRUE.equals(row.getDefault()) && defaultPoBoxGlobalTextKey != null) {
          throw new VetoException(TEXTS.get("VetoMultipleDefaultPoBoxNamesSelected"));
        }

        if (Boolean.TRUE.equals(row.getDefault())) {
          defaultPoBoxGlobalTextKey = row.getPoBox();
        }

        atLeastOnePoBoxSet = true;
      }
    }

    if (!atLeastOnePoBoxSet) {
      throw new VetoException(TEXTS.get("VetoNoPoBoxNameSet"));
    }

    if (defaultPoBoxGlobalTextKey == null) {
      throw new VetoException(TEXTS.get("VetoNoDefaultPoBoxNameSelected"));
    }

    // The chosen default is written onto the country entity passed in, which create and store have
    // already persisted.
    crmUcCountry.setDefaultPoBoxGlobalTextKey(defaultPoBoxGlobalTextKey);

    // All stored PO box links for this country are deleted, so the table afterwards holds exactly
    // the rows still present in the form.
    List<BsiUcCountryPoBox> bsiUcCountryPoBoxes = BsiUcCountryPoBox.find(crmUcCountry.getKey(), null);
    for (BsiUcCountryPoBox bsiUcCountryPoBox : bsiUcCountryPoBoxes) {
      JPA.delete(bsiUcCountryPoBox);
    }

    for (PoBoxNameTableRowData row : formData.getPoBoxNameTable().getRows()) {
      if (row.getRowState() != 3) {
        // add key only if it doesn't already exist
        UcCountryPoBoxKey ucCountryPoBoxKey = UcCountryPoBoxKey.createEx(crmUcCountry.getKey(), row.getPoBox());
        // Unlike the name rules, a PO box that appears twice in the form is skipped silently
        // instead of vetoing, so each text key is linked at most once per country.
        if (JPA.get(BsiUcCountryPoBox.class, ucCountryPoBoxKey) == null) {
          BsiUcCountryPoBox bsiPoBox = ServerDomainRegistry.newJPAEntity(BsiUcCountryPoBox.class);
          bsiPoBox.setCompositeKey(ucCountryPoBoxKey);
          JPA.persist(bsiPoBox);
        }
      }
    }
  }

  protected void fromTableRowDataToEntityBean(CountryNameRuleTableRowData row, BsiUcCountryNameRule countryNameRule) {
    countryNameRule.setName(row.getName());
  }

  /**
   * A null or empty ISO code skips the check. Otherwise it counts countries whose ISO code matches
   * case-insensitively (ilike), excluding the row with the given uid, so storing a country never
   * collides with itself. For example, entering "ch" while another country holds "CH" gives a
   * count of 1 and a veto.
   */
  protected void checkIsoCodeAlreadyExists(Uid key, String countryIsoCode) throws ProcessingException {
    if (StringUtility.isNullOrEmpty(countryIsoCode)) {
      return;
    }
    CoreBinds binds = new CoreBinds();
    long count = binds.applyQueryParameters(JPA.createSQL92Query(Long.class, QL
        .select(QL.count("isoCode"))
        .from("BsiUcCountry")
        .where(
            QL.ilike("isoCode", binds.setString(countryIsoCode)),
            QL.ne("key", binds.setUid(key))))).uniqueResult();
    if (count > 0) {
      throw new VetoException(TEXTS.get("ISOCodeAlreadyExists", countryIsoCode));
    }
  }

  /**
   * Finds a global text whose text equals the given name exactly, and returns its key and text as
   * a PoBoxNameBean, or null when the name is null or no text matches.
   */
  @Override
  public PoBoxNameBean getPoBoxName(String name) {
    if (name == null) {
      return null;
    }

    CoreBinds binds = new CoreBinds();

    CharSequence ql = QL
        .select("*")
        .from("BsiGlobalText")
        .where(QL.eq("text", binds.setString(name)));

    BsiGlobalText poBoxName = binds
        .applyQueryParameters(JPA.createSQL92Query(BsiGlobalText.class, ql))
        .uniqueResult();

    if (poBoxName != null) {
      return new PoBoxNameBean(poBoxName.getKey(), poBoxName.getText());
    }

    return null;
  }

  /**
   * Returns null only for a null uid. Otherwise the entity is fetched and copied without a null
   * check, so the uid is expected to belong to an existing country.
   */
  @Override
  public CountryBean getCountry(Uid countryUid) throws ProcessingException {
    if (countryUid == null) {
      return null;
    }
    CountryBean countryBean = new CountryBean();

    BsiUcCountry crmUcCountry = JPA.get(BsiUcCountry.class, countryUid);
    fromEntityBeanToDataBean(crmUcCountry, countryBean);

    return countryBean;
  }

  /**
   * Matches the ISO code with eq, not the ilike used by the duplicate check, and returns null when
   * the code is null or no country has it.
   */
  @Override
  public CountryBean getCountry(String isoCode) throws ProcessingException {
    if (isoCode == null) {
      return null;
    }

    CoreBinds binds = new CoreBinds();
    CharSequence ql = QL
        .select("*")
        .from("BsiUcCountry")
        .where(QL.eq("isoCode", binds.setString(isoCode)));

    BsiUcCountry crmUcCountry = binds
        .applyQueryParameters(JPA.createSQL92Query(BsiUcCountry.class, ql))
        .uniqueResult();

    if (crmUcCountry != null) {
      CountryBean countryBean = new CountryBean();
      fromEntityBeanToDataBean(crmUcCountry, countryBean);
      return countryBean;
    }

    return null;
  }

  /**
   * Copies only the uid, the ISO code and the phone code; the address format, name rules and PO
   * boxes are not part of CountryBean here.
   */
  protected void fromEntityBeanToDataBean(BsiUcCountry crmUcCountry, CountryBean country) {
    country.setCountryUid(crmUcCountry.getKey());
    country.setIsoCode(crmUcCountry.getIsoCode());
    country.setPhoneCode(crmUcCountry.getPhoneCode());
  }

  /**
   * Builds full country rows in four steps: generic code rows for code type id 71078, one query
   * for every country of that code type, one query for all name rules, and one for all PO box
   * names. The last three are gathered per country uid and copied onto the matching code rows.
   */
  @Override
  public CountryCodeRow[] loadCountryCodes() throws ProcessingException {
    // Load all country codes
    List<CountryCodeRow> codeRows = SERVICES.getService(ICodePageService.class).loadCodeDataByCodeTypeId(71078L, CountryCodeRow.class);

    // Read out all countries with the default PoBox name
    BsiUcCountry_aliased ucCountry = new BsiUcCountry_aliased("UC");
    BsiGlobalText_aliased poBoxGlobalText = new BsiGlobalText_aliased("P");
    BsiUc_aliased uc = new BsiUc_aliased("U");

    CoreBinds binds = new CoreBinds();
    Uid englishUid = LanguageCodeType.EnglishCode.UID;

    // Each result row holds the country entity, its default PO box key, that key's text, and the
    // country's text in English. The left outer join keeps countries that have no default PO box,
    // with nulls in the two middle columns.
    HQuery<Object[]> query = JPA.createSQL92Query(Object[].class, QL
        .select(
            ucCountry.ALIAS,
            ucCountry.defaultPoBoxGlobalTextKey,
            poBoxGlobalText.text,
            bsiutl_.ucText(ucCountry.key, binds.setUid(englishUid)))
        .from(ucCountry.TABLE)
        .joinImplicit(ucCountry.joinUc, uc.ALIAS)
        .leftOuterJoinImplicit(ucCountry.joinDefaultPoBoxGlobalText, poBoxGlobalText.ALIAS)
        .where(
            QL.eq(uc.codeType, 71078L)));

    List<Object[]> countries = binds
        .applyQueryParameters(query)
        .list();

    // Keyed by country uid, so the later rule and PO box queries, which read the whole tables, can
    // attach each of their rows to its country in one lookup.
    Map<Uid /* country */, UcCountryResult> ucCountryByUid = new HashMap<Uid, UcCountryResult>();
    for (Object[] row : countries) {
      GlobalTextKey defaultPoBoxNameKey = (GlobalTextKey) row[1];
      PoBoxNameBean poBoxName = null;
      // A default PO box bean is built only when the key column is non-null; otherwise the
      // country's default stays null.
      if (defaultPoBoxNameKey != null) {
        poBoxName = new PoBoxNameBean(defaultPoBoxNameKey, (String) row[2]);
      }
      UcCountryResult country = new UcCountryResult((BsiUcCountry) row[0], poBoxName, (String) row[3]);
      ucCountryByUid.put(country.getBsiUcCountry().getKey(), country);
    }

    // Read out all country name rules
    BsiUcCountryNameRule_aliased ucCountryNameRule = new BsiUcCountryNameRule_aliased("cnr");
    // Reads the whole rule table without a filter. Rules are attached by receiving country, and a
    // rule pointing at an unknown country is logged and dropped.
    List<BsiUcCountryNameRule> countryNameRules = binds
        .applyQueryParameters(JPA.createSQL92Query(BsiUcCountryNameRule.class, QL.select(ucCountryNameRule.ALIAS).from(ucCountryNameRule.TABLE)))
        .list();
    for (BsiUcCountryNameRule rule : countryNameRules) {
      UcCountryResult country = ucCountryByUid.get(rule.getToCountryUid());
      if (country == null) {
        LOG.error("Table BsiUcCountryNameRule contains a not existing countryUid: " + rule.getToCountryUid());
      }
      else {
        country.getCountryNameRules().add(new CountryNameRuleBean(rule.getFromCountryUid(), rule.getName()));
      }
    }

    // Read out all PO box names
    BsiUcCountryPoBox_aliased ucCountryPoBox = new BsiUcCountryPoBox_aliased("cp");
    // Reuses the global text alias from the country query to join each PO box link to its text,
    // yielding the key, the text and the owning country uid.
    List<Object[]> poBoxNames = binds
        .applyQueryParameters(JPA.createSQL92Query(Object[].class, QL
            .select(
                poBoxGlobalText.key,
                poBoxGlobalText.text,
                ucCountryPoBox.countryUid)
            .from(ucCountryPoBox.TABLE)
            .joinImplicit(ucCountryPoBox.joinPoBoxGlobalText, poBoxGlobalText.ALIAS)))
        .list();
    for (Object[] row : poBoxNames) {
      GlobalTextKey key = (GlobalTextKey) row[0];
      String poBoxName = (String) row[1];
      Uid countryUid = (Uid) row[2];
      UcCountryResult country = ucCountryByUid.get(countryUid);
      if (country == null) {
        LOG.error("Table BsiGlobalText contains a not existing countryUid: " + countryUid);
      }
      else {
        country.getPoBoxNames().add(new PoBoxNameBean(key, poBoxName));
      }
    }

    // Code rows with no matching country entity are left as the generic code service returned
    // them; every other row gets all country fields, including the lists built above.
    for (CountryCodeRow row : codeRows) {
      UcCountryResult country = ucCountryByUid.get(row.getKey());
      if (country == null) {
        continue;
      }

      row.setIsoCode(country.getBsiUcCountry().getIsoCode());
      row.setPhoneCode(country.getBsiUcCountry().getPhoneCode());
      row.setAddressFormat(country.getBsiUcCountry().getAddressFormat());
      row.setNameInEnglish(country.getNameInEnglish());
      row.setDefaultPoBoxName(country.getDefaultPoBoxName());
      row.setCountryNameRules(country.getCountryNameRuleArray());
      row.setPoBoxNames(country.getPoBoxNameArray());
      row.setFormattingLocale(country.getBsiUcCountry().isFormattingLocale());
    }

    return codeRows.toArray(new CountryCodeRow[0]);
  }

  /**
   * Collects one country's entity, default PO box and English name, plus the rules and PO boxes
   * found by the later queries. The lists are created on first access, so a country with no rules
   * or PO boxes yields empty arrays, never null.
   */
  private static class UcCountryResult {
    private BsiUcCountry m_crmUcCountry;
    private PoBoxNameBean m_defaultPoBoxName;
    private String m_nameInEnglish;
    private List<CountryNameRuleBean> m_countryNameRules;
    private List<PoBoxNameBean> m_poBoxNames;

    public UcCountryResult(BsiUcCountry ucCountry, PoBoxNameBean defaultPoBoxName, String nameInEnglish) {
      super();
      m_crmUcCountry = ucCountry;
      m_nameInEnglish = nameInEnglish;
      m_defaultPoBoxName = defaultPoBoxName;
    }

    public BsiUcCountry getBsiUcCountry() {
      return m_crmUcCountry;
    }

    public String getNameInEnglish() {
      return m_nameInEnglish;
    }

    public PoBoxNameBean getDefaultPoBoxName() {
      return m_defaultPoBoxName;
    }

    public List<CountryNameRuleBean> getCountryNameRules() {
      if (m_countryNameRules == null) {
        m_countryNameRules = new ArrayList<CountryNameRuleBean>();
      }
      return m_countryNameRules;
    }

    public CountryNameRuleBean[] getCountryNameRuleArray() {
      return getCountryNameRules().toArray(new CountryNameRuleBean[getCountryNameRules().size()]);
    }

    public List<PoBoxNameBean> getPoBoxNames() {
      if (m_poBoxNames == null) {
        m_poBoxNames = new ArrayList<PoBoxNameBean>();
      }
      return m_poBoxNames;
    }

    public PoBoxNameBean[] getPoBoxNameArray() {
      return getPoBoxNames().toArray(new PoBoxNameBean[getPoBoxNames().size()]);
    }
  }
}
