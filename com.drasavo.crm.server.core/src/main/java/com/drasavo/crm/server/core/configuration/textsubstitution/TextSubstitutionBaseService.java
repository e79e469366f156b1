/*
 * Manages text substitution rules on the server: it copies form data to and from
 * BsiGlobalTextSubstitution entities persisted through JPA, and it rewrites text with the rules
 * kept in a TextSubstitutionStore. Each write path invalidates that store after changing rows, so
 * the next substitute call works from the updated rules. Listeners are registered on the same
 * store instance. getTextSubstitutions queries the rule table directly, filtered by the locale's
 * language and sorted by language, sort code and expression length.
 */
package com.drasavo.crm.server.core.configuration.textsubstitution;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.IGlobalKeyBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.textsubstitution.GlobalTextSubstitutionKey;
import com.drasavo.crm.shared.core.configuration.textsubstitution.ITextSubstitutionProcessService;
import com.drasavo.crm.shared.core.configuration.textsubstitution.ITextSubstitutionStoreListener;
import com.drasavo.crm.shared.core.configuration.textsubstitution.SubstitutionRule;
import com.drasavo.crm.shared.core.configuration.textsubstitution.TextSubstitutionFormData;
import com.drasavo.crm.shared.core.configuration.textsubstitution.TextSubstitutionFormParam;
import com.drasavo.crm.shared.core.configuration.textsubstitution.TextSubstitutionStore;
import com.drasavo.crm.shared.core.configuration.textsubstitution.TextSubstitutionUtility;

import java.util.List;
import java.util.Locale;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class TextSubstitutionBaseService extends AbstractService implements ITextSubstitutionBaseService {

  /**
   * One store per service instance, shared by substitute, the invalidations after writes and the
   * listener methods.
   */
  private final TextSubstitutionStore m_substitutionRuleStore;

  public TextSubstitutionBaseService() {
    m_substitutionRuleStore = new TextSubstitutionStore();
  }

  @Override
  public String substitute(Locale locale, String text) {
    // The store is given the locale and the ITextSubstitutionProcessService, which is looked up on
    // every call; TextSubstitutionUtility then applies the returned rules to the text.
    List<SubstitutionRule> rules = m_substitutionRuleStore.getSubstitutionRules(locale, SERVICES.getService(ITextSubstitutionProcessService.class));
    return TextSubstitutionUtility.substitute(text, rules);
  }

  @Override
  public void prepareCreate(TextSubstitutionFormParam param, AbstractFormData abstractFormData) {
    TextSubstitutionFormData formData = (TextSubstitutionFormData) abstractFormData;
    // A language given in the parameter takes precedence; otherwise the current server session's
    // language is used.
    if (param.getLanguageUid() != null) {
      formData.getLanguage().setValue(param.getLanguageUid());
    }
    else {
      formData.getLanguage().setValue(AbstractCoreServerSession.get().getLanguageUid());
    }
    // Only language, expression, replacement and capitalization are filled in; order, stop rule
    // and whole-word stay unset.
    formData.getExpression().setValue(param.getExpression());
    formData.getReplacement().setValue(param.getReplacement());
    formData.getPreserveCapitalization().setValue(true); // default value is true
  }

  @Override
  public void load(TextSubstitutionFormParam param, AbstractFormData abstractFormData) {
    TextSubstitutionFormData formData = (TextSubstitutionFormData) abstractFormData;
    // Copies every mapped value except the global key and version into the form; the key is kept
    // so that a later store call can reload the same row.
    BsiGlobalTextSubstitution ts = JPA.get(BsiGlobalTextSubstitution.class, param.getTextSubstitutionKey());
    formData.setKey(ts.getKey());
    formData.getLanguage().setValue(ts.getLanguageUid());
    formData.getExpression().setValue(ts.getExpression());
    formData.getReplacement().setValue(ts.getReplacement());
    formData.getOrder().setValue(ts.getSortcode());
    formData.getPreserveCapitalization().setValue(ts.isPreserveCapitalization());
    formData.getStopRule().setValue(ts.isStopProcessingRule());
    formData.getSubstituteWholeWord().setValue(ts.isSubstituteWholeWord());
  }

  @Override
  public void create(AbstractFormData abstractFormData) throws ProcessingException {
    TextSubstitutionFormData formData = (TextSubstitutionFormData) abstractFormData;
    // Each new rule gets a fresh global key from IGlobalKeyBaseService; the form data carries
    // none, and store never changes it.
    String globalKey = SERVICES.getService(IGlobalKeyBaseService.class).createGlobalKey();
    BsiGlobalTextSubstitution ts = ServerDomainRegistry.newJPAEntity(BsiGlobalTextSubstitution.class);
    ts.setLanguageUid(formData.getLanguage().getValue());
    ts.setExpression(formData.getExpression().getValue());
    ts.setReplacement(formData.getReplacement().getValue());
    ts.setSortcode(formData.getOrder().getValue());
    ts.setPreserveCapitalization(formData.getPreserveCapitalization().getValue());
    ts.setStopProcessingRule(formData.getStopRule().getValue());
    ts.setSubstituteWholeWord(formData.getSubstituteWholeWord().getValue());
    ts.setGlobalKey(globalKey);
    // Persisting assigns the sequence key, so the key is copied back to the form only after this
    // call, and the store is invalidated once the row exists.
    JPA.persist(ts);
    m_substitutionRuleStore.invalidate();
    formData.setKey(ts.getKey());
  }

  @Override
  public void store(AbstractFormData abstractFormData) {
    TextSubstitutionFormData formData = (TextSubstitutionFormData) abstractFormData;
    // Updates the entity found by the form's key in place, with no persist call; the global key
    // keeps the value set at creation.
    BsiGlobalTextSubstitution ts = JPA.get(BsiGlobalTextSubstitution.class, formData.getKey());
    ts.setLanguageUid(formData.getLanguage().getValue());
    ts.setExpression(formData.getExpression().getValue());
    ts.setReplacement(formData.getReplacement().getValue());
    ts.setSortcode(formData.getOrder().getValue());
    ts.setPreserveCapitalization(formData.getPreserveCapitalization().getValue());
    ts.setStopProcessingRule(formData.getStopRule().getValue());
    ts.setSubstituteWholeWord(formData.getSubstituteWholeWord().getValue());
    m_substitutionRuleStore.invalidate();
  }

  @Override
  public int remove(GlobalTextSubstitutionKey... keys) {
    // A null or empty array returns 0 before any query runs, so the rule store is left valid.
    if (keys == null || keys.length == 0) {
      return 0;
    }
    CoreBinds binds = new CoreBinds();
    // Runs a single bulk DELETE with the keys bound as a list for an IN condition; keys without a
    // row are not counted, so three keys of which two exist return 2.
    int deleteCount = binds.applyQueryParameters(JPA.createSQL92Query(BsiGlobalTextSubstitution.class,
        QL.deleteFrom(BsiGlobalTextSubstitution_.TABLE).where(QL.in(BsiGlobalTextSubstitution_.key, binds.setList(keys, GlobalTextSubstitutionKey.class)))

    )).executeUpdate();
    m_substitutionRuleStore.invalidate();
    return deleteCount;
  }

  @Override
  public List<BsiGlobalTextSubstitution> getTextSubstitutions(Locale locale) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    Uid languageUid = null;
    // For a non-null locale, the language code is compared case-insensitively with the shortcut,
    // so a locale with language "de" finds a shortcut stored as "DE".
    if (locale != null) {
      // resolve the language code (code type 71099) by the locale's language shortcut
      languageUid = binds.applyQueryParameters(JPA.createSQL92Query(Uid.class,
          QL.select("key").from("BsiUc").where(

              QL.eq("codeType", 71099L),
              QL.eq(QL.upper("shortcut"), QL.upper(binds.setString(locale.getLanguage())))

              ))).uniqueResult();
    }
    // Clears the bind used for the language lookup so that it does not carry over into the rule
    // query.
    binds.clear();
    // With no language (a null locale or a null lookup result), null is passed in place of the
    // language condition, and rules of every language come back. Rows are sorted by language, then
    // by sort code with null treated as 1000000000, then by longer expression first. For example,
    // sort codes 3, null and 5 come back as 3, 5, null, and for equal codes "Dr. med." comes
    // before "Dr.".
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiGlobalTextSubstitution.class,

        QL.select("*").from(BsiGlobalTextSubstitution_.TABLE).where(

            QL.ne(BsiGlobalTextSubstitution_.key, QL.NULL_KEY),
            languageUid != null ? QL.eq(BsiGlobalTextSubstitution_.languageUid, binds.setUid(languageUid)) : null

            ).orderBy(BsiGlobalTextSubstitution_.languageUid, QL.coalesce(BsiGlobalTextSubstitution_.sortcode, "1000000000"), QL.desc(QL.length(BsiGlobalTextSubstitution_.expression)))

        )).list();
  }

  @Override
  public void addTextSubstitutionStoreListener(ITextSubstitutionStoreListener listener) {
    m_substitutionRuleStore.addTextSubstitutionStoreListener(listener);
  }

  @Override
  public void removeTextSubstitutionStoreListener(ITextSubstitutionStoreListener listener) {
    m_substitutionRuleStore.removeTextSubstitutionStoreListener(listener);
  }
}
