/*
 * Service contract for text substitution: applying rules to a text for a locale, listing the rules
 * of a locale, and loading the rule and preview table pages. It also covers the form lifecycle of
 * one substitution through prepareCreate, load, create, store and remove.
 */
package com.drasavo.crm.shared.core.configuration.textsubstitution;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import java.util.List;
import java.util.Locale;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

/**
 * Service of the text substitution process (implemented by TextSubstitutionProcessService).
 */
public interface ITextSubstitutionProcessService extends IService {
  /**
   * Unlike the other methods it declares no ProcessingException.
   */
  String substitute(Locale locale, String text);

  AbstractTablePageData getTextSubstitutionPreviewTableData(TextSubstitutionPreviewTablePageParam pageInput, AbstractFormData formInput, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  /**
   * TextSubstitutionStore calls this on a cache miss, copies the result into an unmodifiable list
   * and rethrows a ProcessingException as IllegalStateException.
   */
  List<SubstitutionRule> getSubstitutionRules(Locale locale) throws ProcessingException;

  AbstractFormData prepareCreate(TextSubstitutionFormParam input) throws ProcessingException;

  AbstractFormData load(TextSubstitutionFormParam input) throws ProcessingException;

  AbstractFormData create(AbstractFormData input) throws ProcessingException;

  AbstractFormData store(AbstractFormData input) throws ProcessingException;

  int remove(GlobalTextSubstitutionKey... keys) throws ProcessingException;

  AbstractTablePageData getTextSubstitutionTableData(TextSubstitutionTablePageParam input, AbstractFormData contextData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
