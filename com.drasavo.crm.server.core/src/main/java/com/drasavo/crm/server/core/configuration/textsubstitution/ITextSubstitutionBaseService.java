/*
 * Defines the server operations on text substitution rules: preparing, loading, creating and
 * storing them through form data, removing them in bulk by key, listing them per locale, applying
 * them to a text, and registering listeners on the rule store.
 */
package com.drasavo.crm.server.core.configuration.textsubstitution;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.configuration.textsubstitution.GlobalTextSubstitutionKey;
import com.drasavo.crm.shared.core.configuration.textsubstitution.ITextSubstitutionStoreListener;
import com.drasavo.crm.shared.core.configuration.textsubstitution.TextSubstitutionFormParam;

import java.util.List;
import java.util.Locale;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface ITextSubstitutionBaseService extends IServerService {

  void load(TextSubstitutionFormParam param, AbstractFormData formData);

  void create(AbstractFormData formData) throws ProcessingException;

  void store(AbstractFormData formData);

  /**
   * Returns the number of deleted rows; the implementation returns 0 for a null or empty key
   * array.
   */
  int remove(GlobalTextSubstitutionKey... keys);

  void prepareCreate(TextSubstitutionFormParam param, AbstractFormData formData);

  String substitute(Locale defaultLanguage, String text);

  List<BsiGlobalTextSubstitution> getTextSubstitutions(Locale locale) throws ProcessingException;

  void addTextSubstitutionStoreListener(ITextSubstitutionStoreListener listener);

  void removeTextSubstitutionStoreListener(ITextSubstitutionStoreListener listener);
}
