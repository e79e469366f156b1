/*
 * Serves text substitution rules on the server by handing each request to
 * ITextSubstitutionBaseService, looked up through SERVICES on every call, and reshaping its
 * results. Substitution entities come back either as SubstitutionRule lists for applying
 * substitutions or as table page rows for maintenance screens. Load, create, store, remove and the
 * table read first check read or update permission for the current partition, and throw a
 * VetoException with a localized message before the base service is touched. Create and store
 * return a new form data that carries only the key.
 */
package com.drasavo.crm.server.core.configuration.textsubstitution;

import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.textsubstitution.GlobalTextSubstitutionKey;
import com.drasavo.crm.shared.core.configuration.textsubstitution.ITextSubstitutionProcessService;
import com.drasavo.crm.shared.core.configuration.textsubstitution.ReadTextSubstitutionPermission;
import com.drasavo.crm.shared.core.configuration.textsubstitution.SubstitutionRule;
import com.drasavo.crm.shared.core.configuration.textsubstitution.TextSubstitutionFormData;
import com.drasavo.crm.shared.core.configuration.textsubstitution.TextSubstitutionFormParam;
import com.drasavo.crm.shared.core.configuration.textsubstitution.TextSubstitutionPreviewTablePageParam;
import com.drasavo.crm.shared.core.configuration.textsubstitution.TextSubstitutionTablePageData;
import com.drasavo.crm.shared.core.configuration.textsubstitution.TextSubstitutionTablePageParam;
import com.drasavo.crm.shared.core.configuration.textsubstitution.UpdateTextSubstitutionPermission;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.eclipse.scout.commons.LocaleThreadLocal;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class TextSubstitutionProcessService extends AbstractService implements ITextSubstitutionProcessService {

  @Override
  public String substitute(Locale locale, String text) {
    // Passes the locale and text through and returns the base service's result unchanged; no
    // permission is checked on this path.
    ITextSubstitutionBaseService iTextSubstitutionBaseService = SERVICES.getService(ITextSubstitutionBaseService.class);
    return iTextSubstitutionBaseService.substitute(locale, text);
  }

  @Override
  public AbstractTablePageData getTextSubstitutionPreviewTableData(TextSubstitutionPreviewTablePageParam pageInput, AbstractFormData formInput, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // TODO: not implemented
    throw new UnsupportedOperationException();
  }

  @Override
  public List<SubstitutionRule> getSubstitutionRules(Locale locale) throws ProcessingException {
    // Builds a new list, so the caller gets rules in the order the base service returns entities,
    // one rule per entity.
    List<SubstitutionRule> result = new ArrayList<SubstitutionRule>();
    List<BsiGlobalTextSubstitution> textSubstitutions = null;
    // A null locale falls back to the locale bound to the current thread, so this method never
    // asks the base service with null, unlike getTextSubstitutionTableData.
    if (locale == null) {
      ITextSubstitutionBaseService iTextSubstitutionBaseService = SERVICES.getService(ITextSubstitutionBaseService.class);
      textSubstitutions = iTextSubstitutionBaseService.getTextSubstitutions(LocaleThreadLocal.get());
    }
    else {
      ITextSubstitutionBaseService iTextSubstitutionBaseService = SERVICES.getService(ITextSubstitutionBaseService.class);
      textSubstitutions = iTextSubstitutionBaseService.getTextSubstitutions(locale);
    }
    // Only the matching fields are copied: key, language and sortcode stay behind, and the
    // stop-processing flag becomes the rule's stop flag.
    for (BsiGlobalTextSubstitution textSubstitution : textSubstitutions) {
      SubstitutionRule rule = new SubstitutionRule();
      rule.setExpression(textSubstitution.getExpression());
      rule.setReplacement(textSubstitution.getReplacement());
      rule.setPreserveCapitalization(textSubstitution.isPreserveCapitalization());
      rule.setSubstituteWholeWord(textSubstitution.isSubstituteWholeWord());
      rule.setStopRule(textSubstitution.isStopProcessingRule());
      result.add(rule);
    }
    return result;
  }

  @Override
  public AbstractFormData prepareCreate(TextSubstitutionFormParam input) throws ProcessingException {
    // No permission check here; the base service fills the new form data from the parameter.
    TextSubstitutionFormData formData = DomainRegistry.newFormData(TextSubstitutionFormData.class);
    ITextSubstitutionBaseService iTextSubstitutionBaseService = SERVICES.getService(ITextSubstitutionBaseService.class);
    iTextSubstitutionBaseService.prepareCreate(input, formData);
    return formData;
  }

  @Override
  public AbstractFormData load(TextSubstitutionFormParam input) throws ProcessingException {
    // Read permission is checked against the current partition before any data is loaded.
    if (!CoreAccess.check(new ReadTextSubstitutionPermission(PartitionUid.get()))) {
      throw new org.eclipse.scout.commons.exception.VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    TextSubstitutionFormData formData = DomainRegistry.newFormData(TextSubstitutionFormData.class);
    ITextSubstitutionBaseService iTextSubstitutionBaseService = SERVICES.getService(ITextSubstitutionBaseService.class);
    iTextSubstitutionBaseService.load(input, formData);
    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData input) throws ProcessingException {
    // The cast throws ClassCastException if a caller passes another form data type.
    TextSubstitutionFormData formData = (TextSubstitutionFormData) input;
    if (!CoreAccess.check(new UpdateTextSubstitutionPermission(PartitionUid.get()))) {
      throw new org.eclipse.scout.commons.exception.VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    ITextSubstitutionBaseService iTextSubstitutionBaseService = SERVICES.getService(ITextSubstitutionBaseService.class);
    iTextSubstitutionBaseService.create(formData);
    // The returned form data carries only the key, read from formData after the base service's
    // create, so other fields are not echoed back.
    TextSubstitutionFormData retformData = DomainRegistry.newFormData(TextSubstitutionFormData.class);
    retformData.setKey(formData.getKey());
    return retformData;
  }

  @Override
  public AbstractFormData store(AbstractFormData input) throws ProcessingException {
    TextSubstitutionFormData formData = (TextSubstitutionFormData) input;
    // The permission check comes before the key check, so a caller without update permission gets
    // the veto even when the key is missing.
    if (!CoreAccess.check(new UpdateTextSubstitutionPermission(PartitionUid.get()))) {
      throw new org.eclipse.scout.commons.exception.VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    // Store needs the key of an existing substitution; a null key stops here with a
    // ProcessingException before the base service runs.
    if (formData.getKey() == null) {
      throw new ProcessingException("key is null");
    }
    ITextSubstitutionBaseService iTextSubstitutionBaseService = SERVICES.getService(ITextSubstitutionBaseService.class);
    iTextSubstitutionBaseService.store(formData);
    TextSubstitutionFormData retformData = DomainRegistry.newFormData(TextSubstitutionFormData.class);
    retformData.setKey(formData.getKey());
    return retformData;
  }

  @Override
  public int remove(GlobalTextSubstitutionKey... keys) throws ProcessingException {
    // Removal needs the same update permission as create and store; the returned count comes
    // straight from the base service.
    if (!CoreAccess.check(new UpdateTextSubstitutionPermission(PartitionUid.get()))) {
      throw new org.eclipse.scout.commons.exception.VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    ITextSubstitutionBaseService iTextSubstitutionBaseService = SERVICES.getService(ITextSubstitutionBaseService.class);
    return iTextSubstitutionBaseService.remove(keys);
  }

  @Override
  public AbstractTablePageData getTextSubstitutionTableData(TextSubstitutionTablePageParam input, AbstractFormData contextData,
      List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    if (!CoreAccess.check(new ReadTextSubstitutionPermission(PartitionUid.get()))) {
      throw new org.eclipse.scout.commons.exception.VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    ITextSubstitutionBaseService iTextSubstitutionBaseService = SERVICES.getService(ITextSubstitutionBaseService.class);
    // Here null is passed as the locale, and each entity becomes one row that also carries key,
    // language and sortcode as order, fields that getSubstitutionRules drops.
    List<BsiGlobalTextSubstitution> textSubstitutions = iTextSubstitutionBaseService.getTextSubstitutions(null);
    TextSubstitutionTablePageData tablePageData = DomainRegistry.newPageData(TextSubstitutionTablePageData.class);
    for (BsiGlobalTextSubstitution textSubstitution : textSubstitutions) {
      TextSubstitutionTablePageData.TextSubstitutionTableRowData row = tablePageData.addRow();
      row.setSubstitutionKey(textSubstitution.getKey());
      row.setLanguage(textSubstitution.getLanguageUid());
      row.setExpression(textSubstitution.getExpression());
      row.setReplacement(textSubstitution.getReplacement());
      row.setOrder(textSubstitution.getSortcode());
      row.setPreserveCapitalization(textSubstitution.isPreserveCapitalization());
      row.setSubstituteWholeWord(textSubstitution.isSubstituteWholeWord());
      row.setStopRule(textSubstitution.isStopProcessingRule());
    }
    return tablePageData;
  }
}
